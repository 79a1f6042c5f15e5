/*
 * Receives error-collection points and opens the question list for one subject id and point id.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.ErrorCollectPoint;

import java.util.List;

public interface ErrorCollectPointView extends BaseLoadDataView{
    void loadDataSuccess(List<ErrorCollectPoint> errorCollectSubjectList);
    void gotoQuestionList(String subjectId, String pointId);
}
