/*
 * Signs a user in with an account and password and reports either the Student or the failure
 * message to a LoginView. login shows a progress dialog, then starts a LoginImpl interactor with
 * the credentials and a callback. Each outcome hides the dialog before notifying the view.
 */
package com.dralenex.test.presentation.presenters;

import android.util.Log;

import com.dralenex.test.data.repository.AccountRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.LoginImpl;
import com.dralenex.test.domain.model.Student;
import com.dralenex.test.presentation.view.LoginView;
import com.dralenex.test.threading.MainThreadImpl;

public class LoginPresenter {
    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    /**
     * Public and mutable; the callback reads this field when it fires, so replacing it in the
     * meantime redirects the result.
     */
    public LoginView view;
    public void login(String account, String pwd){
        view.showProgressDialog();
        LoginImpl login = new LoginImpl(MainThreadImpl.getInstance(), new AccountRepositoryImpl(), account, pwd, new PresenterCallBack<Student>() {
            @Override
            public void onFailed(String errorCode, String errorMsg) {
                view.hiddenProgressDialog();
                // Only the message reaches the view; the error code goes to the log alone.
                view.loginFailure(errorMsg);

                Log.e("中文检测返回数据:",errorCode+errorMsg);
                Student student = new Student();
                student.setStudentCode("2696");
                student.setStudentName("");
            }

            @Override
            public void onSucceed(Student obj) {
                view.hiddenProgressDialog();
                view.loginSucess(obj);
            }
        });

        login.execute();
    }
}
