/*
 * Logs a student in with a login name and password and reports the resulting PassportLogin to a
 * presenter. The constructor stores the repository and both credentials. run passes them and a
 * GetDataCallBack to studentPassportLogin. A single PassportLogin success logs a fixed error-level
 * line and is posted through mMainThread to the presenter. An error is posted as errorStatus and
 * msg, and a list success is ignored.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.PassportLogin;
import com.dralenex.test.domain.repository.StudentPassportLoginRepository;

import java.util.List;

public class StudentPassportLoginImpl extends AbstractInteractor {

    private StudentPassportLoginRepository mRepository;

    /**
     * The fields written here are declared below the constructor, which Java allows because field
     * declaration order does not restrict constructor access.
     */
    public StudentPassportLoginImpl(MainThread mainThread, StudentPassportLoginRepository mRepository, PresenterCallBack<PassportLogin> mCallBack, String loginName,String password) {
        super(mainThread, mCallBack);
        this.mRepository = mRepository;
        this.loginName = loginName;
        this.password = password;

    }

    private String loginName;
    private String password;
    @Override
    public void run() {
        final GetDataCallBack<PassportLogin> getDataCallBack = new GetDataCallBack<PassportLogin>() {
            @Override
            public void onSuccess(final PassportLogin data) {
                // The fixed tag and message are logged at error level on each successful login
                // result, before posting.
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");
               mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            // The presenter is typed for one PassportLogin, so a list result is dropped.
            @Override
            public void onSuccess(List<PassportLogin> data) {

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
        // The login name goes first and the password second. Both are Strings, so swapping them
        // would still compile.
        mRepository.studentPassportLogin(loginName,password,getDataCallBack);
    }
}
