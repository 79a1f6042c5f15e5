/*
 * Closes one pushed knowledge item, identified by its record id, and reports the result to a
 * CloseSubjectGradePushKnowledgeItemView. The method shows progress, builds a
 * CloseSubjectGradePushKnowledgeItemImpl interactor from the main-thread executor, a new
 * repository, the id and a callback, and executes it. Both outcomes hide the progress before
 * calling the matching view method.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.CloseSubjectGradePushKnowledgeItemRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.CloseSubjectGradePushKnowledgeItemImpl;
import com.dralenex.test.presentation.view.CloseSubjectGradePushKnowledgeItemView;
import com.dralenex.test.threading.MainThreadImpl;

public class CloseSubjectGradePushledgeItemPresenter {
    private CloseSubjectGradePushKnowledgeItemView mCloseSubjectGradePushKnowledgeItemView;

    public CloseSubjectGradePushledgeItemPresenter(CloseSubjectGradePushKnowledgeItemView closeSubjectGradePushKnowledgeItemView) {
        this.mCloseSubjectGradePushKnowledgeItemView = closeSubjectGradePushKnowledgeItemView;
    }

    /**
     * The id is passed to the interactor unchanged; each call starts a separate request and shows
     * progress again.
     */
    public void closeSubjectGradePushKnowledgeItem(String studentGradeKnowLedegPointRecordId) {
        mCloseSubjectGradePushKnowledgeItemView.showProgress();
        CloseSubjectGradePushKnowledgeItemImpl closeSubjectGradePushKnowledgeItemImpl = new CloseSubjectGradePushKnowledgeItemImpl(MainThreadImpl.getInstance(),
                new CloseSubjectGradePushKnowledgeItemRepositoryImpl(), studentGradeKnowLedegPointRecordId, new PresenterCallBack<String>() {
            // Hides progress before reporting, so the indicator does not stay up after an error.
            @Override
            public void onFailed(String errors, String msg) {
                mCloseSubjectGradePushKnowledgeItemView.hideProgress();
                mCloseSubjectGradePushKnowledgeItemView.closeSubjectGradePushKnowledgeItemError(errors, msg);
            }

            // The String payload is discarded; success is only signalled to the view.
            @Override
            public void onSucceed(String obj) {
                mCloseSubjectGradePushKnowledgeItemView.hideProgress();
                mCloseSubjectGradePushKnowledgeItemView.closeSubjectGradePushKnowledgeItemSuccess();
            }
        });

        closeSubjectGradePushKnowledgeItemImpl.execute();
    }
}
