/*
 * Load-data callbacks plus delivery of the loaded QueryQuestionInfo.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.QueryQuestionInfo;

public interface QuestionAnalysisView extends BaseLoadDataView {
    void loadDataSuccess(QueryQuestionInfo queryQuestionInfo);
}
