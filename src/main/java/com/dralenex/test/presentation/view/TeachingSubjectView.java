/*
 * View contract that lists teaching subjects, shows a load error with code and message, and
 * reports the selected subject's id and name.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.TeachingSubject;

import java.util.List;

public interface TeachingSubjectView extends BaseLoadDataView {
    void loadSubjectDataSuccess(List<TeachingSubject> teachingSubjectList);

    void showTeachingSubjectError(String errorCode, String errorMessage);

    void onTeachingSubjectSelected(String subjectId, String subjectName);
}
