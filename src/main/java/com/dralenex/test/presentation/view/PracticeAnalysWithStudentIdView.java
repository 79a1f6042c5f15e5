/*
 * Load-data callbacks plus delivery of the single PracticeAnalyseWithStudentId object a load
 * produces.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.PracticeAnalyseWithStudentId;

public interface PracticeAnalysWithStudentIdView extends BaseLoadDataView {
    void loadDataSuccess(PracticeAnalyseWithStudentId practiceAnalyseWithStudentId);
}
