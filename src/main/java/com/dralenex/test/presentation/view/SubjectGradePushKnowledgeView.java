/*
 * View contract that lists the pushed knowledge-point practices for a subject and grade, and
 * starts a practice with the point's id, name and recorded level.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.SubjectGradePushKnowledgePractice;

import java.util.List;

public interface SubjectGradePushKnowledgeView extends BaseLoadDataView {
    void loadDataSuccess(List<SubjectGradePushKnowledgePractice> subjectGradePushKnowledgePracticeList);

    void gotoPractice(String gradeKnowLedegPointId, String gradeKnowLedegPointName,
                      String studentGradeKnowLedegPointRecordLevel);
}
