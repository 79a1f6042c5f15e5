/*
 * Requests a registration verification SMS. The method passes the SMS token and mobile number,
 * with a new repository and the MainThreadImpl instance, to a SendSms4VerificationCodeRegistImpl
 * and runs it. The held view gets the error code and message on failure, or a success call with no
 * data.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.SendSms4VerificationCodeRegistRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.SendSms4VerificationCodeRegistImpl;
import com.dralenex.test.presentation.view.SendSms4VerificationCodeRegistView;
import com.dralenex.test.threading.MainThreadImpl;

/**
 * 发送 注册验证码
 */

public class SendSms4VerificationCodeRegistPresenter {

    private SendSms4VerificationCodeRegistView mSendSms4VerificationCodeRegistView;

    public SendSms4VerificationCodeRegistPresenter(SendSms4VerificationCodeRegistView sendSms4VerificationCodeRegistView) {
        this.mSendSms4VerificationCodeRegistView = sendSms4VerificationCodeRegistView;
    }

    /**
     * A fresh interactor is built on every call, so repeated calls send repeated requests; the
     * arguments are passed on unchecked and no progress is shown.
     */
    public void sendSms4VerificationCodeRegist(String smsToken, String mobilePhone) {
        SendSms4VerificationCodeRegistImpl sendSms = new SendSms4VerificationCodeRegistImpl(MainThreadImpl.getInstance(),
                new SendSms4VerificationCodeRegistRepositoryImpl(), smsToken, mobilePhone, new PresenterCallBack<String>() {
            @Override
            public void onFailed(String errors, String msg) {
                mSendSms4VerificationCodeRegistView.sendSms4VerificationCodeRegistFailure(errors, msg);
            }

            @Override
            public void onSucceed(String obj) {
                // The returned String is ignored; success carries no data to the view.
                mSendSms4VerificationCodeRegistView.sendSms4VerificationCodeRegistSuccess();
            }
        });
        sendSms.execute();
    }

}
