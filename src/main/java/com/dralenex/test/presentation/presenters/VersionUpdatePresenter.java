/*
 * Asks for version update details and shows them in a VersionUpdateView. loadData shows progress
 * and runs a VersionUpdateImpl built with the given string and a callback. The callback hides
 * progress before showing the error, the no-data state or the VersionUpdate.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.VersionUpdateRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.VersionUpdateImpl;
import com.dralenex.test.domain.model.VersionUpdate;
import com.dralenex.test.presentation.view.VersionUpdateView;
import com.dralenex.test.threading.MainThreadImpl;

public class VersionUpdatePresenter {
    VersionUpdateView baseView;

    public VersionUpdatePresenter(VersionUpdateView view) {
        baseView = view;
    }

    /**
     * sumarry is passed unchanged to the interactor as its last constructor argument.
     */
    public void loadData(String sumarry) {
        baseView.showProgress();
        VersionUpdateImpl interactor = new VersionUpdateImpl(MainThreadImpl.getInstance(), new VersionUpdateRepositoryImpl(), new PresenterCallBack<VersionUpdate>() {
            @Override
            public void onFailed(String errorMsg, String errorCode) {
                baseView.hideProgress();
                baseView.showError(errorMsg, errorCode);
            }

            @Override
            public void onSucceed(VersionUpdate data) {
                baseView.hideProgress();
                // A null result means no data; any non-null VersionUpdate goes to loadDataSuccess
                // without further checks.
                if (data == null) {
                    baseView.showNodata();
                } else {
                    baseView.loadDataSuccess(data);
                }
            }
        }, sumarry);
        interactor.execute();
    }

}
