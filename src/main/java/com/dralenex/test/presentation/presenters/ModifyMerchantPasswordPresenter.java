/*
 * Submits a merchant password change through ModifyMerchantPasswordImpl. modifyMerchantPassword
 * builds the interactor from the MainThreadImpl singleton, a new repository, six strings and a
 * callback, then calls execute. The callback reports either failure with status and errors, or
 * success with no data.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ModifyMerchantPasswordRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ModifyMerchantPasswordImpl;
import com.dralenex.test.presentation.view.ModifyMerchantPasswordView;
import com.dralenex.test.threading.MainThreadImpl;

public class ModifyMerchantPasswordPresenter {
    private ModifyMerchantPasswordView mModifyMerchantPasswordView;

    public ModifyMerchantPasswordPresenter(ModifyMerchantPasswordView mModifyMerchantPasswordView) {
        this.mModifyMerchantPasswordView = mModifyMerchantPasswordView;
    }

    /**
     * No check is made here that newPassword matches newPasswordAgain or that any value is
     * non-empty. All six strings go to the interactor unchanged, in the order given.
     */
    public void modifyMerchantPassword(final String studentPassportId,String merchantId,String studentIdinMerchant,String oldPassword,String newPassword,String newPasswordAgain){

        ModifyMerchantPasswordImpl modifyMerchantPasswordImpl=new ModifyMerchantPasswordImpl(MainThreadImpl.getInstance(),new ModifyMerchantPasswordRepositoryImpl(), studentPassportId, merchantId, studentIdinMerchant, oldPassword, newPassword, newPasswordAgain,  new PresenterCallBack<String>() {

            @Override
            public void onFailed(String status, String errors) {
                mModifyMerchantPasswordView.modifyMerchantPasswordFailure(status, errors);
            }

            @Override
            public void onSucceed(String obj) {
                    // The object returned on success is discarded.
                    mModifyMerchantPasswordView.modifyMerchantPasswordSuccess();
            }
        });
        modifyMerchantPasswordImpl.execute();


    }
}
