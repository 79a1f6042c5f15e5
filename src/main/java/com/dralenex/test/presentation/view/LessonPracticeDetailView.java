/*
 * Receives lesson practice detail, shows a separate failed-data state, and starts homework with
 * type, several ids and a simulation name.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.LessonPracticeDetail;

public interface LessonPracticeDetailView extends BaseLoadDataView {
    void loadDataSuccess(LessonPracticeDetail result);

    void startHomeWorkActivity(String type, String typeId, String levelId, String studentLessonId, String registerId, String clazzId, String simulationName);

    void showFailedData();
}
