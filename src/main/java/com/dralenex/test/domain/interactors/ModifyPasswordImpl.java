/*
 * Sends a password change for a student id to ModifyPasswordRepository and relays the string reply
 * to a presenter. The constructor keeps the id and the three password strings. run wraps the
 * presenter in a GetDataCallBack and calls getModifyPassword with it. A single-string success
 * becomes onSucceed and an error becomes onFailed, each posted through mMainThread. The list
 * overload of onSuccess does not reach the presenter.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ModifyPasswordRepository;

import java.util.List;

public class ModifyPasswordImpl extends AbstractInteractor {

    private ModifyPasswordRepository mRepository;
    String studentId;
    String oldPassword;
    String newPassword;
    String newPasswordAgain;

    /**
     * The callback goes to the superclass, and run reads it back as the inherited mCallBack. No
     * argument is checked or compared here; for example, a mismatched newPassword and
     * newPasswordAgain are still forwarded.
     */
    public ModifyPasswordImpl(MainThread mainThread,
                                   ModifyPasswordRepository repository,
                                    String studentId, String oldPassword,
                                    String newPassword, String newPasswordAgain,
                                    PresenterCallBack<String> callback
                                    ) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.studentId = studentId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.newPasswordAgain = newPasswordAgain;
    }

    @Override
    public void run()
    {
        GetDataCallBack<String> callBack = new GetDataCallBack<String>() {
            @Override
            public void onSuccess(final String data) {
                // Wrapping the presenter call in a Runnable defers it to mMainThread. Nothing in
                // this object changes state on success, so a repeated callback would reach the
                // presenter a second time.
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
        // Only this call starts the request. Constructing the object alone contacts nothing.
        mRepository.getModifyPassword(studentId, oldPassword, newPassword, newPasswordAgain, callBack);
    }
}
