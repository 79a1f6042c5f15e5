/*
 * Checks whether a mobile number is already registered and tells a ValidateMobileIsRegistView the
 * outcome. validateMobile wraps the number in a ValidateMobileIsRegistImpl with a new repository
 * and a callback, then executes it. No progress indicator is shown or hidden here.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ValidateMobileIsRegistRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ValidateMobileIsRegistImpl;
import com.dralenex.test.presentation.view.ValidateMobileIsRegistView;
import com.dralenex.test.threading.MainThreadImpl;

public class ValidateMobileIsRegistPresenter {

    private ValidateMobileIsRegistView mValidateMobileIsRegistView;

    public ValidateMobileIsRegistPresenter(ValidateMobileIsRegistView validateMobileIsRegistView){
        mValidateMobileIsRegistView = validateMobileIsRegistView;
    }

    public void validateMobile(String mobile){
        ValidateMobileIsRegistImpl interactor = new ValidateMobileIsRegistImpl(MainThreadImpl.getInstance(),
                new ValidateMobileIsRegistRepositoryImpl(), mobile, new PresenterCallBack<String>() {
            @Override
            public void onFailed(String errorMsg, String errorCode) {
                // The error message and code pass straight to the view; what counts as failure is
                // decided by the interactor and repository, not here.
                mValidateMobileIsRegistView.validateMobileIsRegistFailure(errorMsg, errorCode);
            }

            @Override
            public void onSucceed(String data) {
                // The string result is dropped; the view only learns that the call succeeded.
                mValidateMobileIsRegistView.validateMobileIsRegistSuccess();
            }
        });
        interactor.execute();
    }

}
