/*
 * Logs a user in with a login name and a password. The method shows progress, hands both
 * credentials to a StudentPassportLoginImpl together with a new repository and a callback, and
 * executes it. Each callback hides progress, then reports the error, an empty state for a null
 * PassportLogin, or the login result.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.StudentPassportLoginRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.StudentPassportLoginImpl;
import com.dralenex.test.domain.model.PassportLogin;
import com.dralenex.test.presentation.view.StudentPassportLoginView;
import com.dralenex.test.threading.MainThreadImpl;

/**
 * 用户登录
 */

public class StudentPassportLoginPresenter {

    StudentPassportLoginView baseView;

    public StudentPassportLoginPresenter(StudentPassportLoginView baseView) {
        this.baseView = baseView;
    }

    /**
     * Each call starts a new login request. Credentials are forwarded as given, after the
     * callback.
     */
    public void loadData(String loginName, String password) {

        baseView.showProgress();

        StudentPassportLoginImpl imp = new StudentPassportLoginImpl(MainThreadImpl.getInstance(),
                new StudentPassportLoginRepositoryImpl(), new PresenterCallBack<PassportLogin>() {
            @Override
            public void onFailed(String errors, String msg) {
                baseView.hideProgress();
                baseView.showError(errors, msg);
            }

            @Override
            public void onSucceed(PassportLogin obj) {
                baseView.hideProgress();
                // A null PassportLogin leads to showNodata, not to an error, so the view must
                // treat that as a failed login itself if needed.
                if (obj == null) {
                    baseView.showNodata();
                } else {
                    baseView.loadDataSuccess(obj);
                }
            }
        }, loginName, password);

        imp.execute();
    }

}
