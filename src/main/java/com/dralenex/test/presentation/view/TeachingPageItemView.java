/*
 * Textbook list item callbacks, not tied to the load-view base: open a textbook's paper detail,
 * receive the loaded textbooks, or show an error.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.TeachingTextBook;

import java.util.List;

/**
 * 教材列表项
 */
public interface TeachingPageItemView {
    void gotoPaperDetail(TeachingTextBook teachingTextBook);

    void loadTeachingTextBookDataSuccess(List<TeachingTextBook> teachingTextBookList);

    void showTeachingTextBookFailure(String errorCode, String errorMessage);
}
