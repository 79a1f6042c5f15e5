/*
 * Load-data callbacks plus separate success and failure results for checking a password-retrieval
 * verification code.
 */
package com.dralenex.test.presentation.view;

public interface CheckVerificationCodeForRetrievePasswordView extends BaseLoadDataView {

    void checkVerificationCodeForRetrievePasswordSuccess();

    void checkVerificationCodeForRetrievePasswordFailure(String errorCode, String errorMessage);

}
