/*
 * Runs one ExistNotObtainRewardImpl request for a student and forwards the outcome to an
 * ExistNotObtainRewardView. The public method, modifyPassword, builds the interactor from the
 * main-thread instance, a new repository, the student id and a string callback, then calls
 * execute. It shows and hides no progress indicator. The reply string, or the failure id and
 * message, are passed to the view unchanged.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ExistNotObtainRewardRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ExistNotObtainRewardImpl;
import com.dralenex.test.presentation.view.ExistNotObtainRewardView;
import com.dralenex.test.threading.MainThreadImpl;

public class ExistNotObtainRewardPresenter {
    private ExistNotObtainRewardView mExistNotObtainRewardView;

    public ExistNotObtainRewardPresenter(
            ExistNotObtainRewardView existNotObtainRewardView) {
        this.mExistNotObtainRewardView = existNotObtainRewardView;
    }

    public void modifyPassword(String studentId) {
        // The argument order differs from the error-collection interactors: studentId comes before
        // the callback, not after it.
        ExistNotObtainRewardImpl interactor = new ExistNotObtainRewardImpl(
                MainThreadImpl.getInstance(),
                new ExistNotObtainRewardRepositoryImpl(), studentId,
                new PresenterCallBack<String>() {
                    @Override
                    public void onFailed(String msgId, String msg) {
                        mExistNotObtainRewardView.existNotObtainRewardFailure(msgId,msg);
                    }

                    @Override
                    public void onSucceed(String response) {
                        mExistNotObtainRewardView.existNotObtainRewardSuccess(response);
                    }
                });
        interactor.execute();
    }

}
