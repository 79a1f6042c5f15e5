/*
 * View contract that shows the knowledge-point details for a subject and grade, and navigates to
 * that subject and grade's push knowledge list.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;

import java.util.List;

public interface SubjectGradePushKnowledgeDetailView extends BaseLoadDataView {
    void loadDataSuccess(List<SubjectGradeKnowledgeDetail> subjectGradeKnowledgeDetailList);

    void gotoSubjectGradePushKnowledgeList(String gradeId, String subjectId);
}
