/*
 * Asks the repository to send a registration verification SMS to a phone number, using an sms
 * token, and passes the string result to a presenter callback. The constructor stores the token
 * and number. run() passes them to sendSms4VerificationCodeRegist together with an inline
 * GetDataCallBack. A string success or an error is posted through mMainThread to mCallBack. A list
 * success is ignored.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.SendSms4VerificationCodeRegistRepository;

import java.util.List;

public class SendSms4VerificationCodeRegistImpl extends AbstractInteractor {
    private SendSms4VerificationCodeRegistRepository mRepository;
    String smsToken;
    /**
     * smsToken and phoneNumber are package-private and set only in the constructor. They are
     * passed to the repository in that order.
     */
    String phoneNumber;

    public SendSms4VerificationCodeRegistImpl(MainThread mainThread, SendSms4VerificationCodeRegistRepository repository, String smsToken
            , String phoneNumber, PresenterCallBack<String> callBack) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.smsToken=smsToken;
        this.phoneNumber=phoneNumber;
    }

    @Override
    public void run() {
        // The callback is created inline as the last argument. Results come back only through it.
        mRepository.sendSms4VerificationCodeRegist(smsToken, phoneNumber, new GetDataCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(result);
                    }
                });
            }

            // A list result produces no post, so mCallBack is never told about it.
            @Override
            public void onSuccess(List<String> result) {

            }

            @Override
            public void onError(String code, String err) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(code, err);
                    }
                });
            }
        });
    }
}
