/*
 * Registers a student passport from a mobile number and password and reports the outcome to
 * RegistStudentPassportView. loadData shows progress and runs a RegistStudentPassportImpl. Its
 * callback hides progress in both outcomes, forwards failures to showError and passes a non-null
 * StudentPassport to loadDataSuccess.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.RegistStudentPassportRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.RegistStudentPassportImpl;
import com.dralenex.test.domain.model.StudentPassport;
import com.dralenex.test.presentation.view.RegistStudentPassportView;
import com.dralenex.test.threading.MainThreadImpl;

public class RegistStudentPassportPresenter {
    RegistStudentPassportView baseView;

    public RegistStudentPassportPresenter(RegistStudentPassportView baseView){
        this.baseView=baseView;
    }
    public void loadData(String mobile, String password){
        baseView.showProgress();
        RegistStudentPassportImpl imp= new RegistStudentPassportImpl(
                MainThreadImpl.getInstance(),
                new RegistStudentPassportRepositoryImpl(),
                new PresenterCallBack<StudentPassport>(){

                    @Override
                    public void onFailed(String errors, String msg) {
                        baseView.hideProgress();
                        baseView.showError(errors,msg);
                    }

                    @Override
                    public void onSucceed(StudentPassport obj) {
                        baseView.hideProgress();
                        // A null passport on success only clears the progress indicator. No
                        // success or no-data call reaches the view, so the screen stays in its
                        // current state.
                        if(obj!=null){
                            baseView.loadDataSuccess(obj);
                        }

                    }
                },mobile, password
        );
        imp.execute();
    }


}
