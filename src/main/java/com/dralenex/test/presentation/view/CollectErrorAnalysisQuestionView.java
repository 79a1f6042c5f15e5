/*
 * Load-data callbacks plus a success signal that carries no data.
 */
package com.dralenex.test.presentation.view;

public interface CollectErrorAnalysisQuestionView extends BaseLoadDataView {
    void loadDataSuccess();
}
