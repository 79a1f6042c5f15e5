/*
 * Sends a password reset keyed by phone number to
 * ModifyStudentPassportPasswordForRetrieveRepository and reports the string result to a presenter.
 * Unlike the other password requests in these files, it carries no old password. Only the phone
 * number and the new password twice are kept. run creates a GetDataCallBack whose single-string
 * success and error paths both post through mMainThread to the inherited mCallBack. It then calls
 * modifyStudentPassportPasswordForRetrieve with it.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ModifyStudentPassportPasswordForRetrieveRepository;

import java.util.List;

public class ModifyStudentPassportPasswordForRetrieveImpl extends AbstractInteractor {

    private ModifyStudentPassportPasswordForRetrieveRepository mRepository;
    String phoneNumber;
    String newPassword;
    String newPasswordAgain;

    /**
     * Stores the phone number and both password entries as given. No length, format or equality
     * check runs, so the two password values may differ when they reach the repository.
     */
    public ModifyStudentPassportPasswordForRetrieveImpl(MainThread mainThread,
                                                        ModifyStudentPassportPasswordForRetrieveRepository
                                                                repository,
                                                        String phoneNumber, String newPassword,
                                                        String newPasswordAgain,
                                        PresenterCallBack<String> callback
                                   ) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.phoneNumber = phoneNumber;
        this.newPassword = newPassword;
        this.newPasswordAgain = newPasswordAgain;
    }

    @Override
    public void run()
    {
        // The adapter keeps no state of its own. Each invocation by the repository produces
        // exactly one post to mMainThread.
        GetDataCallBack<String> callBack = new GetDataCallBack<String>() {
            @Override
            public void onSuccess(final String data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List<String> data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                // errorStatus and msg are final so the Runnable can capture them. The presenter
                // receives them exactly as the repository supplied them.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // The callback is the last argument. The repository decides when, or whether, either of
        // its methods runs.
        mRepository.modifyStudentPassportPasswordForRetrieve(phoneNumber, newPassword, newPasswordAgain, callBack);
    }
}
