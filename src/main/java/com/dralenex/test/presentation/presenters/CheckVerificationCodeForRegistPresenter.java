/*
 * Checks an SMS verification code during registration. A CheckVerificationCodeForRegistImpl
 * interactor is built from the main-thread executor, a fresh repository, the token, the phone
 * number and a callback, then executed. The outcome is relayed to the view without any progress
 * indicator.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.CheckVerificationCodeForRegistRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.CheckVerificationCodeForRegistImpl;
import com.dralenex.test.presentation.view.CheckVerificationCodeForRegistView;
import com.dralenex.test.threading.MainThreadImpl;

public class CheckVerificationCodeForRegistPresenter {
    private CheckVerificationCodeForRegistView mCheckVerificationCodeForRegistView;

    public CheckVerificationCodeForRegistPresenter(CheckVerificationCodeForRegistView checkVerificationCodeForRegistView) {
        this.mCheckVerificationCodeForRegistView = checkVerificationCodeForRegistView;
    }

    /**
     * Each call creates and executes a new interactor, so repeated calls run independent checks.
     * The token and phone number are handed to the interactor in that order.
     */
    public void checkVerificationCodeForRegist(String smsToken,String phoneNumber) {
        CheckVerificationCodeForRegistImpl checkVerificationCodeForRegistImpl = new CheckVerificationCodeForRegistImpl(MainThreadImpl.getInstance(), new CheckVerificationCodeForRegistRepositoryImpl(), smsToken,phoneNumber, new PresenterCallBack<String>() {
            // errors and msg are forwarded as they are for the view to present.
            @Override
            public void onFailed(String errors, String msg) {
                mCheckVerificationCodeForRegistView.checkVerificationCodeForRegistFailure(errors, msg);
            }

            // The String payload is ignored, so the success call carries no data to the view.
            @Override
            public void onSucceed(String obj) {
                mCheckVerificationCodeForRegistView.checkVerificationCodeForRegistSuccess();
            }
        });

        checkVerificationCodeForRegistImpl.execute();
    }
}
