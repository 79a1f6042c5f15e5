/*
 * Sends a student-passport password change, old and new, to
 * ModifyStudentPassportPasswordRepository and relays the string reply to a presenter. The four
 * strings are fixed at construction. run wires a GetDataCallBack to
 * getModifyStudentPassportPassword. The adapter turns a single-string success into onSucceed and
 * an error into onFailed, each posted through mMainThread. The list overload of onSuccess produces
 * no presenter call.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ModifyStudentPassportPasswordRepository;

import java.util.List;

public class ModifyStudentPassportPasswordImpl extends AbstractInteractor {

    private ModifyStudentPassportPasswordRepository mRepository;
    String passportId;
    String oldPassword;
    String newPassword;
    String newPasswordAgain;

    /**
     * The first string is the passport id that identifies the account, followed by the old
     * password and the new password entered twice. Nothing is trimmed or validated.
     */
    public ModifyStudentPassportPasswordImpl(MainThread mainThread,
                                             ModifyStudentPassportPasswordRepository repository,
                                             String passportId, String oldPassword,
                                             String newPassword, String newPasswordAgain,
                                             PresenterCallBack<String> callback
                                             ) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.passportId = passportId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.newPasswordAgain = newPasswordAgain;
    }

    @Override
    public void run()
    {
        // A fresh adapter is built on every run. Calling run twice sends two requests, each with
        // its own callback, both reporting to the same presenter.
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
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // Parameter order is id, old, new, new again. Because every argument is a String, a swap
        // compiles silently.
        mRepository.getModifyStudentPassportPassword(passportId, oldPassword,
                newPassword, newPasswordAgain, callBack);
    }
}
