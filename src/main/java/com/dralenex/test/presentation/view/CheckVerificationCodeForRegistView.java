/*
 * Adds success and failure outcomes for checking a registration verification code to the load-data
 * callbacks.
 */
package com.dralenex.test.presentation.view;

public interface CheckVerificationCodeForRegistView extends BaseLoadDataView {

    void checkVerificationCodeForRegistSuccess();

    void checkVerificationCodeForRegistFailure(String errorCode, String errorMessage);

}
