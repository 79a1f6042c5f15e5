/*
 * Adds success and failure outcomes for sending a registration verification code by SMS.
 */
package com.dralenex.test.presentation.view;

public interface SendSms4VerificationCodeRegistView extends BaseLoadDataView {

    void sendSms4VerificationCodeRegistSuccess();

    void sendSms4VerificationCodeRegistFailure(String errorCode, String errorMessage);

}
