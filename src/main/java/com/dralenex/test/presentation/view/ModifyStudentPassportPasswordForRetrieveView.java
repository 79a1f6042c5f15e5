/*
 * Success and failure outcomes for setting a student passport password during retrieval, beside
 * the load-data callbacks.
 */
package com.dralenex.test.presentation.view;

public interface ModifyStudentPassportPasswordForRetrieveView extends BaseLoadDataView {

    void modifyStudentPassportPasswordForRetrieveSuccess();

    void modifyStudentPassportPasswordForRetrieveFailure(String errorCode, String errorMessage);

}
