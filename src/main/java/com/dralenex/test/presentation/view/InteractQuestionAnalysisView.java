/*
 * Load-data callbacks plus delivery of one loaded InteractQuestion.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.InteractQuestion;

public interface InteractQuestionAnalysisView extends BaseLoadDataView {
    void loadSuccess(InteractQuestion interactQuestion);
}
