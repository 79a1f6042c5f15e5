/*
 * Checks an SMS verification code in the password-retrieval flow. The presenter wires a
 * CheckVerificationCodeForRetrievePasswordImpl interactor to the main-thread executor, a new
 * repository and a PresenterCallBack, and executes it. It translates the two callback outcomes
 * into the view's success and failure methods and shows no progress indicator.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.CheckVerificationCodeForRetrievePasswordRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.CheckVerificationCodeForRetrievePasswordImpl;
import com.dralenex.test.presentation.view.CheckVerificationCodeForRetrievePasswordView;
import com.dralenex.test.threading.MainThreadImpl;

public class CheckVerificationCodeForRetrievePasswordPresenter {
    private CheckVerificationCodeForRetrievePasswordView mCheckVerificationCodeForRetrievePasswordView;

    public CheckVerificationCodeForRetrievePasswordPresenter(CheckVerificationCodeForRetrievePasswordView checkVerificationCodeForRetrievePasswordView) {
        this.mCheckVerificationCodeForRetrievePasswordView = checkVerificationCodeForRetrievePasswordView;
    }

    /**
     * Builds a fresh interactor per call, passing smsToken before phoneNumber, so overlapping
     * calls each report to the same view independently.
     */
    public void checkVerificationCodeForRetrievePassword(String smsToken,String phoneNumber) {
        CheckVerificationCodeForRetrievePasswordImpl checkVerificationCodeForRetrievePasswordImpl = new CheckVerificationCodeForRetrievePasswordImpl(MainThreadImpl.getInstance(), new CheckVerificationCodeForRetrievePasswordRepositoryImpl(), smsToken,phoneNumber, new PresenterCallBack<String>() {
            // Both the error code and the message reach the view, so the view decides how to
            // display the failure.
            @Override
            public void onFailed(String errors, String msg) {
                mCheckVerificationCodeForRetrievePasswordView.checkVerificationCodeForRetrievePasswordFailure(errors, msg);
            }

            // The returned String is not used; the view is only told that the code was accepted.
            @Override
            public void onSucceed(String obj) {
                mCheckVerificationCodeForRetrievePasswordView.checkVerificationCodeForRetrievePasswordSuccess();
            }
        });

        checkVerificationCodeForRetrievePasswordImpl.execute();
    }
}
