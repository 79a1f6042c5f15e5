/*
 * Resets a passport password by phone number through ModifyStudentPassportPasswordForRetrieveImpl.
 * modifyPassword builds the interactor from the MainThreadImpl singleton, a new repository, the
 * phone number, the password twice and a callback, then calls execute. The callback sends failure
 * status and errors to the view, or signals success with no data. This presenter shows no progress
 * indicator.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ModifyStudentPassportPasswordForRetrieveRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ModifyStudentPassportPasswordForRetrieveImpl;
import com.dralenex.test.presentation.view.ModifyStudentPassportPasswordForRetrieveView;
import com.dralenex.test.threading.MainThreadImpl;

public class ModifyStudentPassportPasswordForRetrievePresenter {
    private ModifyStudentPassportPasswordForRetrieveView mModifyStudentPassportPasswordForRetrieveView;

    public ModifyStudentPassportPasswordForRetrievePresenter(ModifyStudentPassportPasswordForRetrieveView mModifyStudentPassportPasswordForRetrieveView) {
        this.mModifyStudentPassportPasswordForRetrieveView = mModifyStudentPassportPasswordForRetrieveView;
    }

    /**
     * The presenter does not check that password equals repeatPassword or that phoneNumber is
     * filled. The three strings go to the interactor untouched, in this order.
     */
    public void modifyPassword(final String phoneNumber, String password, String repeatPassword) {

        ModifyStudentPassportPasswordForRetrieveImpl modifyStudentPassportPasswordForRetrieveImpl=new ModifyStudentPassportPasswordForRetrieveImpl(MainThreadImpl.getInstance(),new ModifyStudentPassportPasswordForRetrieveRepositoryImpl(),phoneNumber,password,repeatPassword,
                new PresenterCallBack<String>() {

                    @Override
                    public void onFailed(String status, String errors) {

                        // status and errors are passed through unchanged, so the view decides how
                        // to show them.
                        mModifyStudentPassportPasswordForRetrieveView.modifyStudentPassportPasswordForRetrieveFailure(status, errors);
                    }

                    @Override
                    public void onSucceed(String r) {

                        // The string result r is discarded; the view receives only a success
                        // signal.
                        mModifyStudentPassportPasswordForRetrieveView.modifyStudentPassportPasswordForRetrieveSuccess();

                    }
                });

        modifyStudentPassportPasswordForRetrieveImpl.execute();

    }
}
