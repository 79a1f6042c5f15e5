/*
 * Requests the SMS that starts password retrieval. The method works like the registration SMS
 * presenter: it builds a SendSms4VerificationRetrievePasswordImpl from the MainThreadImpl
 * instance, a new repository, the token, the phone number and a callback, and then executes it.
 * Both outcomes go straight to the view held since construction.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.SendSms4VerificationRetrievePasswordRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.SendSms4VerificationRetrievePasswordImpl;
import com.dralenex.test.presentation.view.SendSms4VerificationRetrievePasswordView;
import com.dralenex.test.threading.MainThreadImpl;

/**
 * 发送 找回密码
 */

public class SendSms4VerificationRetrievePasswordPresenter {

    /**
     * Set once by the constructor; both callbacks write to it.
     */
    private SendSms4VerificationRetrievePasswordView mSendSms4VerificationRetrievePasswordView;

    public SendSms4VerificationRetrievePasswordPresenter(SendSms4VerificationRetrievePasswordView sendSms4VerificationRetrievePasswordView) {
        this.mSendSms4VerificationRetrievePasswordView = sendSms4VerificationRetrievePasswordView;
    }

    /**
     * Each call issues a new request with smsToken and mobilePhone in that order; nothing here
     * guards against repeated calls or shows progress.
     */
    public void sendSms4VerificationRetrievePassword(String smsToken, String mobilePhone) {
        SendSms4VerificationRetrievePasswordImpl sendSms = new SendSms4VerificationRetrievePasswordImpl(MainThreadImpl.getInstance(),
                new SendSms4VerificationRetrievePasswordRepositoryImpl(), smsToken, mobilePhone, new PresenterCallBack<String>() {
            @Override
            public void onFailed(String errors, String msg) {
                mSendSms4VerificationRetrievePasswordView.sendSms4VerificationRetrievePasswordFailure(errors, msg);
            }

            @Override
            public void onSucceed(String obj) {
                // The String result is discarded, and only a success signal reaches the view.
                mSendSms4VerificationRetrievePasswordView.sendSms4VerificationRetrievePasswordSuccess();
            }
        });
        sendSms.execute();
    }

}
