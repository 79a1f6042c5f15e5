/*
 * Interactor that checks the verification code in the forgotten-password flow. run passes the SMS
 * token and the code to the repository. The callback's String success and its error are each
 * posted through the main thread before the presenter callback runs. The list-success hook does
 * nothing, so the presenter hears nothing if the repository replies that way.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.CheckVerificationCodeForRetrievePasswordRepository;

import java.util.List;

/**
 * Description: 校验忘记密码验证码
 */
public class CheckVerificationCodeForRetrievePasswordImpl extends AbstractInteractor {
    private CheckVerificationCodeForRetrievePasswordRepository mRepository;
    /**
     * Both values are captured once in the constructor and passed unchanged each time run
     * executes.
     */
    String smsToken;
    String verificationCode;

    public CheckVerificationCodeForRetrievePasswordImpl(MainThread mainThread, CheckVerificationCodeForRetrievePasswordRepository checkVerificationCodeForRetrievePasswordRepository, String smsToken, String verificationCode, PresenterCallBack<String> presenterCallBack) {
        super(mainThread,presenterCallBack);
        this.mRepository = checkVerificationCodeForRetrievePasswordRepository;
        this.smsToken = smsToken;
        this.verificationCode = verificationCode;
    }

    @Override
    public void run() {
        mRepository.checkVerificationCodeForRetrievePassword(smsToken, verificationCode, new GetDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The presenter gets the repository's String as is, on the main thread rather than
                // on the callback's own thread.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });

            }

            // Not forwarded: with a list reply, neither presenter method is called.
            @Override
            public void onSuccess(List<String> data) {
            }

            @Override
            public void onError(String errorStatus, String msg) {
                // The error status and message pass through unchanged, so the presenter sees
                // exactly what the repository reported.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus,msg);
                    }
                });
            }
        });
    }
}
