/*
 * Validates a user name and password and, when both are non-empty, asks the account repository to
 * log in, then relays the Student result or the error to the presenter callback. Each outcome is
 * wrapped in a Runnable and posted through mMainThread before mCallBack sees it, whether it is one
 * of the two validation failures or the repository's success or error. The constructor takes the
 * concrete AccountRepositoryImpl but keeps it only through the AccountRepository interface.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.data.repository.AccountRepositoryImpl;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.Student;
import com.dralenex.test.domain.repository.AccountRepository;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 用户登录
 */
public class LoginImpl extends AbstractInteractor {

    /**
     * Interface view of the repository; login is the one call run makes on it.
     */
    private AccountRepository mRepository;

    String userName;

    String password;

    /**
     * Only stores the inputs, so an empty user name or password is not caught here but when run
     * executes; the main thread and callback go to the base class.
     */
    public LoginImpl(MainThread mainThread, AccountRepositoryImpl repository, String userName, String password, PresenterCallBack<Student> callBack) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void run() {
        // Username is checked before password, so when both are empty only the username message is
        // reported. These two failures reach mCallBack through mMainThread, like the repository
        // results. They pass the message as the first argument and an empty second
        // one.
        if (StringUtils.isEmpty(userName)){
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    mCallBack.onFailed("用户名不能为空", "");
                }
            });
            // Returning here means the repository is never asked to log in with an empty user
            // name.
            return;
        }
        if (StringUtils.isEmpty(password)){
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    mCallBack.onFailed("密码不能为空", "");
                }
            });
            return;
        }
        // Reached only when both fields are non-empty; the anonymous callback reaches mMainThread
        // and mCallBack through the enclosing instance.
        mRepository.login(userName, password, new GetDataCallBack<Student>() {
            @Override
            public void onSuccess(final Student data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // data must be final for the anonymous Runnable to capture it, and
                        // mCallBack runs inside that posted Runnable rather than on the
                        // repository's calling thread.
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
                        // The status and message pass through unchanged and in the repository's
                        // order, unlike the validation failures above.
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        });
    }
}
