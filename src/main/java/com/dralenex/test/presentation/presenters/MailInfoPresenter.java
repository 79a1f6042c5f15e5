/*
 * Loads a student's mail info into a MailInfoView. loadData shows progress and starts a
 * MailInfoImpl interactor with the student id. The callback hides progress, then either shows the
 * error or passes a MailInfo to loadDataSuccess.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.MailInfoRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.MailInfoImpl;
import com.dralenex.test.domain.model.MailInfo;
import com.dralenex.test.presentation.view.MailInfoView;
import com.dralenex.test.threading.MainThreadImpl;

public class MailInfoPresenter {
    MailInfoView baseView;

    public MailInfoPresenter(MailInfoView view) {
        this.baseView = view;
    }

    public void loadData(String studentId) {
        baseView.showProgress();
        MailInfoImpl mailInfoImpl = new MailInfoImpl(MainThreadImpl.getInstance(), new MailInfoRepositoryImpl(), new PresenterCallBack<MailInfo>() {
            @Override
            public void onFailed(String errorCode, String errorMsg) {
                baseView.hideProgress();
                baseView.showError(errorCode, errorMsg);
            }

            @Override
            public void onSucceed(MailInfo obj) {
                baseView.hideProgress();
                // A null result is replaced by a new default MailInfo, so the view never receives
                // null and this presenter never shows an empty state.
                if (obj == null) {
                    MailInfo mailInfo = new MailInfo();
                    baseView.loadDataSuccess(mailInfo);
                } else {
                    baseView.loadDataSuccess(obj);
                }
            }
        }, studentId);
        mailInfoImpl.execute();
    }
}
