/*
 * Receives error-collection subjects and opens the point fragment for a chosen subject id and
 * name.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.ErrorCollectSubject;

import java.util.List;

public interface ErrorCollectSubjectView extends BaseLoadDataView{
    void loadSubjectDataSuccess(List<ErrorCollectSubject> errorCollectSubjectList);
    void gotoPointErrorCollectFragment(String subjectId, String subjectName);
}
