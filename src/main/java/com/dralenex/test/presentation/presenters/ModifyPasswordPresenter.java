/*
 * Submits a password change through ModifyPasswordImpl. modifyPassword builds the interactor from
 * the MainThreadImpl singleton, a new repository, the id, the old password, the new password twice
 * and a callback, then calls execute. Results reach the view only through the callback's two
 * methods.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ModifyPasswordRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ModifyPasswordImpl;
import com.dralenex.test.presentation.view.ModifyPasswordView;
import com.dralenex.test.threading.MainThreadImpl;

public class ModifyPasswordPresenter {
    private ModifyPasswordView mModifyPasswordView;

    public ModifyPasswordPresenter(ModifyPasswordView mModifyPasswordView) {
        this.mModifyPasswordView = mModifyPasswordView;
    }

    /**
     * The presenter does not compare newPassword with newPasswordAgain; both are passed on as they
     * are.
     */
    public void modifyPassword(final String studentId, String oldPassword, String newPassword, String newPasswordAgain) {

        ModifyPasswordImpl modifyPasswordImpl=new ModifyPasswordImpl(MainThreadImpl.getInstance(),new ModifyPasswordRepositoryImpl(),studentId,  oldPassword, newPassword, newPasswordAgain,
                new PresenterCallBack<String>() {

                    @Override
                    public void onFailed(String status, String errors) {

                        mModifyPasswordView.modifyPasswordFailure(status, errors);
                    }

                    @Override
                    public void onSucceed(String r) {

                        // Success reports no data, and the string r is ignored.
                        mModifyPasswordView.modifyPasswordSuccess();

                    }
                });

        modifyPasswordImpl.execute();

    }

}
