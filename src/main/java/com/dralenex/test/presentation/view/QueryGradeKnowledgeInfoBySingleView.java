/*
 * Delivers a SubjectGradeKnowledgeDetail, with a loadDataError callback alongside the inherited
 * showError, both taking code and message.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;

public interface QueryGradeKnowledgeInfoBySingleView extends BaseLoadDataView {

    void loadDataSuccess(SubjectGradeKnowledgeDetail detail);

    void loadDataError(String errorCode, String errorMessage);
}
