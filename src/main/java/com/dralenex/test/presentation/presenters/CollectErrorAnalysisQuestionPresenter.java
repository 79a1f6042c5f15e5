/*
 * Removes one collected question for the current student. The method shows a progress dialog and
 * runs a CancelCollectImpl interactor with an ErrorCollectRepositoryImpl, the student id and the
 * collection record id. It then reports through BaseCommitDataView's commit methods.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ErrorCollectRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.CancelCollectImpl;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.BaseCommitDataView;
import com.dralenex.test.threading.MainThreadImpl;

/**
 *  取消收藏某一题
 */
public class CollectErrorAnalysisQuestionPresenter {
    BaseCommitDataView commitDataView;

    public CollectErrorAnalysisQuestionPresenter(BaseCommitDataView baseCommitDataView) {
        this.commitDataView = baseCommitDataView;
    }

    /**
     * Takes the id of the collection record, not the question id used by the collecting presenter.
     */
    public void cancelCollect(String collectionQuestionsId) {
        commitDataView.startProgressDialog();
        // Reads the student id from UserInfoUtil at call time and creates a new repository for
        // each request.
        CancelCollectImpl cancelCollectImpl = new CancelCollectImpl(MainThreadImpl.getInstance(),
                new ErrorCollectRepositoryImpl(), UserInfoUtil.instance().getStudentId(),
                collectionQuestionsId,
                new PresenterCallBack<String>() {
            // Stops the dialog first in both branches, so it is closed whether the request
            // succeeds or fails.
            @Override
            public void onFailed(String errors, String msg) {
                commitDataView.stopProgressDialog();
                commitDataView.commitError(errors, msg);
            }

            @Override
            public void onSucceed(String obj) {
                commitDataView.stopProgressDialog();
                commitDataView.commitSuccess();
            }
        });

        cancelCollectImpl.execute();
    }


}
