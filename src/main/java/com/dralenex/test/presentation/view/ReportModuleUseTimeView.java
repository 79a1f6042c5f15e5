/*
 * Adds success and failure outcomes for reporting module use time.
 */
package com.dralenex.test.presentation.view;

public interface ReportModuleUseTimeView extends BaseLoadDataView {

    void reportModuleUseTimeSuccess();

    void reportModuleUseTimeFailure(String errorCode, String errorMessage);

}
