/*
 * Claims a reward through ObtainRewardImpl. modifyPassword builds the interactor from the
 * MainThreadImpl singleton, a new repository, the rewardJobId and a callback, then calls execute.
 * Failure forwards status and errors, success calls a no-argument view method, and no progress is
 * shown.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ObtainRewardRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ObtainRewardImpl;
import com.dralenex.test.presentation.view.ObtainRewardView;
import com.dralenex.test.threading.MainThreadImpl;

public class ObtainRewardPresenter {
    private ObtainRewardView mObtainRewardView;

    public ObtainRewardPresenter(ObtainRewardView mObtainRewardView) {
        this.mObtainRewardView = mObtainRewardView;
    }

    /**
     * rewardJobId is passed on as given, with no null or empty check.
     */
    public void modifyPassword(String rewardJobId) {

        ObtainRewardImpl obtainRewardImpl=new ObtainRewardImpl(MainThreadImpl.getInstance(),new ObtainRewardRepositoryImpl(),rewardJobId,
                new PresenterCallBack<String>() {

                    @Override
                    public void onFailed(String status, String errors) {

                        mObtainRewardView.obtainRewardFailure(status, errors);
                    }

                    @Override
                    public void onSucceed(String r) {

                        // The string r returned on success is not used.
                        mObtainRewardView.obtainRewardSuccess();

                    }
                });

        obtainRewardImpl.execute();

    }

}
