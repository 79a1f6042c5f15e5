/*
 * View contract for a textbook list: it receives the textbooks or an error code with message, and
 * is told which textbook was selected.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.TeachingTextBook;

import java.util.List;

public interface TeachingListTextBookView extends BaseLoadDataView {
    void loadTeachingListTextBookDataSuccess(List<TeachingTextBook> teachingTextBookList);

    void showTeachingTextBookFailure(String errorCode, String errorMessage);

    void onTeachingListTextBookSelected(TeachingTextBook teachingTextBook);
}
