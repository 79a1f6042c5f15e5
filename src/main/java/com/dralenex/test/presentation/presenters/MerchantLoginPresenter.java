/*
 * Logs a student into a merchant account and reports the linked StudentInMerchant to a
 * MerchantLoginView. login opens a progress dialog, passes the tag, passport id and merchant
 * credentials to a MerchantLoginImpl interactor, and starts it. Both outcomes close the dialog
 * first.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.MerchantRepositoryImpl;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.MerchantLoginImpl;
import com.dralenex.test.presentation.view.MerchantLoginView;
import com.dralenex.test.threading.MainThreadImpl;

public class MerchantLoginPresenter {
    MerchantLoginView merchantLoginView;

    public MerchantLoginPresenter(MerchantLoginView merchantLoginView){
        this.merchantLoginView = merchantLoginView;
    }

    public void login(String tag, String studentPassportId, String studentIdinMerchant,String studentPasswordinMerchant){
        merchantLoginView.startProgressDialog();
        // The callback comes before the four strings, which are passed in the same order as
        // login's parameters.
        MerchantLoginImpl imp = new MerchantLoginImpl(MainThreadImpl.getInstance(), new MerchantRepositoryImpl(), new PresenterCallBack<StudentInMerchant>() {
            @Override
            public void onFailed(String errorCode, String errorMsg) {
                merchantLoginView.stopProgressDialog();
                merchantLoginView.commitError(errorCode, errorMsg);
            }

            @Override
            public void onSucceed(StudentInMerchant obj) {
                merchantLoginView.stopProgressDialog();
                // A null result closes the dialog but triggers neither loginSuccess nor
                // commitError, so the view receives no further call.
                if(obj!=null){
                    merchantLoginView.loginSuccess(obj);
                }
            }
        },tag, studentPassportId, studentIdinMerchant, studentPasswordinMerchant);
        imp.execute();
    }

}
