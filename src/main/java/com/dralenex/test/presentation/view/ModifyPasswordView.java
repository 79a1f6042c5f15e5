/*
 * Adds success and failure outcomes for a password change request.
 */
package com.dralenex.test.presentation.view;

public interface ModifyPasswordView extends BaseLoadDataView {

    void modifyPasswordSuccess();

    void modifyPasswordFailure(String errorCode, String errorMessage);

}
