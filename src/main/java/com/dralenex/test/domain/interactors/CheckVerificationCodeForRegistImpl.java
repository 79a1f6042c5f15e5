/*
 * Interactor that checks a registration verification code. run hands the SMS token and the code to
 * the repository. Its callback posts either the String success result or the error status and
 * message to the presenter through the main thread. A list success is accepted but not forwarded,
 * so only a single String result ends the flow successfully.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.CheckVerificationCodeForRegistRepository;

import java.util.List;

/**
 * Description: 校验注册验证码
 */
public class CheckVerificationCodeForRegistImpl extends AbstractInteractor {
    private CheckVerificationCodeForRegistRepository mRepository;
    /**
     * Token and code are stored at construction and sent as they are; no checks happen here.
     */
    String smsToken;
    String verificationCode;

    public CheckVerificationCodeForRegistImpl(MainThread mainThread, CheckVerificationCodeForRegistRepository checkVerificationCodeForResistRepository, String smsToken, String verificationCode, PresenterCallBack<String> presenterCallBack) {
        super(mainThread,presenterCallBack);
        this.mRepository = checkVerificationCodeForResistRepository;
        this.smsToken = smsToken;
        this.verificationCode = verificationCode;
    }

    @Override
    public void run() {
        mRepository.checkVerificationCodeForRegist(smsToken, verificationCode, new GetDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The result is forwarded without change, so its meaning is left to the repository
                // and the presenter.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });

            }

            // Empty: a list result from the repository reaches neither success nor failure on the
            // presenter.
            @Override
            public void onSuccess(List<String> data) {
            }

            @Override
            public void onError(String errorStatus, String msg) {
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
