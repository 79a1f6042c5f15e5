/*
 * Changes a passport password through ModifyStudentPassportPasswordImpl.
 * modifyStudentPassportPassword builds the interactor from the MainThreadImpl singleton, a new
 * repository, the passport id, the old, new and repeated passwords, and a callback, then calls
 * execute. Failure forwards status and errors, and success calls a no-argument view method. No
 * progress indicator is shown or hidden here.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ModifyStudentPassportPasswordRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ModifyStudentPassportPasswordImpl;
import com.dralenex.test.presentation.view.ModifyStudentPassportPasswordView;
import com.dralenex.test.threading.MainThreadImpl;

public class ModifyStudentPassportPasswordPresenter {
    private ModifyStudentPassportPasswordView mModifyStudentPassportPasswordView;

    public ModifyStudentPassportPasswordPresenter(ModifyStudentPassportPasswordView mModifyStudentPassportPasswordView) {
        this.mModifyStudentPassportPasswordView = mModifyStudentPassportPasswordView;
    }

    /**
     * The new and repeated passwords are not compared in this method; all four strings go to the
     * interactor in the order received.
     */
    public void modifyStudentPassportPassword(final String studentPassportId, String studentPassportOldPassword, String studentPassportNewPassword, String studentPassportRepeatPassword) {

        ModifyStudentPassportPasswordImpl modifyStudentPassportPasswordImpl=new ModifyStudentPassportPasswordImpl(MainThreadImpl.getInstance(),new ModifyStudentPassportPasswordRepositoryImpl(),studentPassportId,  studentPassportOldPassword, studentPassportNewPassword, studentPassportRepeatPassword,
                new PresenterCallBack<String>() {

                    @Override
                    public void onFailed(String status, String errors) {

                        // The failure values reach the view exactly as the interactor supplies
                        // them.
                        mModifyStudentPassportPasswordView.modifyStudentPassportPasswordFailure(status, errors);
                    }

                    @Override
                    public void onSucceed(String r) {

                        // The string r returned on success is ignored.
                        mModifyStudentPassportPasswordView.modifyStudentPassportPasswordSuccess();

                    }
                });

        modifyStudentPassportPasswordImpl.execute();

    }
}
