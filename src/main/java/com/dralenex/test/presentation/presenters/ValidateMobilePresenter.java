/*
 * Validates a mobile number through a ValidateMobileImpl interactor and reports success or failure
 * to a ValidateMobileView. Each validateMobile call builds a new interactor and repository and
 * runs it at once. The callback forwards the error pair or a bare success and shows no progress.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ValidateMobileRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ValidateMobileImpl;
import com.dralenex.test.presentation.view.ValidateMobileView;
import com.dralenex.test.threading.MainThreadImpl;

public class ValidateMobilePresenter {

    private ValidateMobileView mValidateMobileView;

    public ValidateMobilePresenter(ValidateMobileView validateMobileView){
        mValidateMobileView = validateMobileView;
    }

    public void validateMobile(String mobile){
        ValidateMobileImpl interactor = new ValidateMobileImpl(MainThreadImpl.getInstance(),
                new ValidateMobileRepositoryImpl(), mobile, new PresenterCallBack<String>() {
            @Override
            public void onFailed(String errorMsg, String errorCode) {
                mValidateMobileView.validateMobileFailure(errorMsg, errorCode);
            }

            @Override
            public void onSucceed(String data) {
                // Any string returned on success is discarded, so the view cannot read it from
                // here.
                mValidateMobileView.validateMobileSuccess();
            }
        });
        interactor.execute();
    }

}
