/*
 * Requests upgrade information for one textbook and reports it to a TeachingUpgradeView. loadData
 * wraps the textbook id, a TeachingDetailRepositoryImpl and a callback in a TeachingUpgradeImpl
 * and executes it. Either outcome first stops the progress dialog, then calls commitError or
 * commitSuccess.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.TeachingDetailRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.TeachingUpgradeImpl;
import com.dralenex.test.domain.model.TeachingUpgradeInfo;
import com.dralenex.test.presentation.view.TeachingUpgradeView;
import com.dralenex.test.threading.MainThreadImpl;

public class TeachingUpgradePresenter {
    TeachingUpgradeView teachingUpgradeView;

    public TeachingUpgradePresenter(TeachingUpgradeView teachingUpgradeView) {
        this.teachingUpgradeView = teachingUpgradeView;
    }

    /**
     * Does not start the progress dialog that the callback stops, so the caller opens it before
     * calling. textbookId goes to the interactor as given.
     */
    public void loadData(String textbookId) {
        TeachingUpgradeImpl upgrade = new TeachingUpgradeImpl(MainThreadImpl.getInstance(),
                new TeachingDetailRepositoryImpl(), textbookId,
                new PresenterCallBack<TeachingUpgradeInfo>() {
                    @Override
                    public void onFailed(String errorMsg, String errorCode) {
                        teachingUpgradeView.stopProgressDialog();
                        teachingUpgradeView.commitError(errorMsg, errorCode);
                    }

                    @Override
                    public void onSucceed(TeachingUpgradeInfo data) {
                        teachingUpgradeView.stopProgressDialog();
                        // data is passed on without a null check, so commitSuccess must accept
                        // null.
                        teachingUpgradeView.commitSuccess(data);
                    }
                });
        upgrade.execute();
    }
}
