/*
 * Asks the repository to send a verification SMS for password retrieval, then reports the outcome
 * to a presenter. The constructor stores the repository, an SMS token and a phone number. run
 * builds a GetDataCallBack and hands it to the repository along with those two strings. A single
 * String result or an error is reposted through mMainThread to mCallBack, which is the presenter
 * callback given to the base constructor.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.SendSms4VerificationRetrievePasswordRepository;

import java.util.List;

public class SendSms4VerificationRetrievePasswordImpl extends AbstractInteractor {

    private SendSms4VerificationRetrievePasswordRepository mRepository;

   /**
    * Passed to the repository exactly as given, with the token ahead of the phone number.
    */
   String smsToken;
    String phoneNumber;


    public SendSms4VerificationRetrievePasswordImpl(MainThread mainThread, SendSms4VerificationRetrievePasswordRepository repository,
                                                    String smsToken, String phoneNumber, PresenterCallBack<String> presenterCallBack) {
        super(mainThread, presenterCallBack);
        mRepository = repository;
        this.smsToken = smsToken;
        this.phoneNumber=phoneNumber;

    }

    @Override
    public void run() {
        // Only the single-String success and the error path reach the presenter; the list overload
        // below does nothing.
        final GetDataCallBack<String> getDataCallBack = new GetDataCallBack<String>() {

            @Override
            public void onSuccess(final String data) {
                // Posting sends the presenter call through the MainThread executor rather than
                // running it on whatever thread the repository used to call onSuccess.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // run returns as soon as this call does; the presenter hears the outcome only through
        // getDataCallBack.
        mRepository.sendSms4VerificationRetrievePassword(smsToken,phoneNumber, getDataCallBack);

    }


}
