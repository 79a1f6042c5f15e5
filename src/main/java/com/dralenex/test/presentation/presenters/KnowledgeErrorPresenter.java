/*
 * Submits an error report about one question and tells a KnowledgeErrorView how it went.
 * errorQuestion opens a progress dialog, hands the question id and report text to a
 * KnowledgeErrorImpl interactor with a callback, and starts it. Each outcome closes the dialog,
 * then reports either success or the error code and message.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.KnowledgeRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.KnowledgeErrorImpl;
import com.dralenex.test.presentation.view.KnowledgeErrorView;
import com.dralenex.test.threading.MainThreadImpl;

/**
 * 报错
 */
public class KnowledgeErrorPresenter {
    KnowledgeErrorView knowledgeErrorView;
    public KnowledgeErrorPresenter(KnowledgeErrorView knowledgeErrorView) {
        this.knowledgeErrorView = knowledgeErrorView;
    }

    public void errorQuestion(String questionId, String content) {
        knowledgeErrorView.startProgressDialog();

        // The callback comes before questionId and content in this interactor's argument order.
        KnowledgeErrorImpl knowledgeErrorImp = new KnowledgeErrorImpl(MainThreadImpl.getInstance(), new KnowledgeRepositoryImpl(), new PresenterCallBack<String>() {
            @Override
            public void onSucceed(String obj) {
                knowledgeErrorView.stopProgressDialog();
                // The string returned on success is ignored; only the fact of success reaches the
                // view.
                knowledgeErrorView.errorSuccess();
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                knowledgeErrorView.stopProgressDialog();
                knowledgeErrorView.commitError(errorCode, errorMsg);
            }
        }, questionId, content);
        knowledgeErrorImp.execute();
    }
}
