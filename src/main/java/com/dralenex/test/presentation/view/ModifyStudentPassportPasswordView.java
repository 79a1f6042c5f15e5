/*
 * Success and failure outcomes for changing a student passport password, beside the load-data
 * callbacks.
 */
package com.dralenex.test.presentation.view;

public interface ModifyStudentPassportPasswordView extends BaseLoadDataView {

    void modifyStudentPassportPasswordSuccess();

    void modifyStudentPassportPasswordFailure(String errorCode, String errorMessage);

}
