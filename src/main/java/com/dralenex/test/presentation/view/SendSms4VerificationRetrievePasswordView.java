/*
 * Adds success and failure outcomes for sending an SMS verification code for password retrieval.
 */
package com.dralenex.test.presentation.view;

public interface SendSms4VerificationRetrievePasswordView extends BaseLoadDataView {

    void sendSms4VerificationRetrievePasswordSuccess();

    void sendSms4VerificationRetrievePasswordFailure(String errorCode, String errorMessage);

}
