/*
 * Registers a student passport from a mobile number and password, and passes the resulting
 * StudentPassport to a presenter callback. The constructor stores both strings as given. run()
 * passes them, with a new GetDataCallBack, to registStudentPassport. A single-object success is
 * logged and then posted through mMainThread to mCallBack.onSucceed. An error is posted to
 * mCallBack.onFailed with the repository's code and message.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.StudentPassport;
import com.dralenex.test.domain.repository.RegistStudentPassportRepository;

import java.util.List;

public class RegistStudentPassportImpl extends AbstractInteractor {
    private RegistStudentPassportRepository mRepository;
    private String mobile;
    /**
     * Both values are set only in the constructor and passed to the repository unchanged. No
     * validation takes place in this class.
     */
    private String password;

    public RegistStudentPassportImpl(MainThread mainThread, RegistStudentPassportRepository repository, PresenterCallBack<StudentPassport> callBack
            , String mobile, String password) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.mobile=mobile;
        this.password=password;
    }

    @Override
    public void run() {
        GetDataCallBack<StudentPassport> getDataCallBack = new GetDataCallBack<StudentPassport>() {
            @Override
            public void onSuccess(StudentPassport studentPassport) {
                // Writes an error-level log entry on each successful registration, before posting.
                Log.e("肠胃微微绯闻绯闻绯闻","肠胃微微绯闻绯闻绯闻");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(studentPassport);
                    }
                });

            }
            // A list result produces no post, so mCallBack is not told about it.
            @Override
            public void onSuccess(List<StudentPassport> studentPassports) {

            }

            @Override
            public void onError(String code, String error) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(code, error);
                    }
                });

            }
        };
        // Mobile comes before password in this call. Reversing them would send each value in the
        // other's place.
        mRepository.registStudentPassport(mobile,password, getDataCallBack);
    }
}
