/*
 * Submits answers for one knowledge level and passes the returned KnowledgeResult to a
 * CommitKnowledgeQuestionView. The method shows a progress dialog and builds a
 * CommitKnowledgeQuestionImpl interactor. It hands over the executor, a new
 * KnowledgeRepositoryImpl, the callback, the caller's values and the organisation id from
 * UserInfoUtil, then executes it. Unlike the other commit presenters, success carries the server's
 * result object to the view.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.KnowledgeRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.CommitKnowledgeQuestionImpl;
import com.dralenex.test.domain.model.KnowledgeResult;
import com.dralenex.test.domain.model.QuestionResultKnowledge;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.CommitKnowledgeQuestionView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class CommitKnowledgeQuestion {

    CommitKnowledgeQuestionView commitKnowledgeQuestionView;
    public CommitKnowledgeQuestion(CommitKnowledgeQuestionView commitKnowledgeQuestionView) {
        this.commitKnowledgeQuestionView = commitKnowledgeQuestionView;
    }

    /**
     * isSuccess, knowledgeLevelId and questionResults are forwarded without checks, so a null or
     * empty list goes to the interactor as is.
     */
    public void commitQuestion(boolean isSuccess,String knowledgeLevelId,List<QuestionResultKnowledge> questionResults) {
        commitKnowledgeQuestionView.startProgressDialog();
        // Here the callback comes before the data arguments, and the org id is appended last from
        // UserInfoUtil at call time.
        CommitKnowledgeQuestionImpl commitKnowledgeQuestionImpl  = new CommitKnowledgeQuestionImpl(MainThreadImpl.getInstance(),
                new KnowledgeRepositoryImpl(), new PresenterCallBack<KnowledgeResult>() {
            @Override
            public void onFailed(String errors, String msg) {
                commitKnowledgeQuestionView.stopProgressDialog();
                commitKnowledgeQuestionView.commitError(errors, msg);

            }

            // The result object is passed through without a null check, so the view must handle a
            // null KnowledgeResult.
            @Override
            public void onSucceed(KnowledgeResult obj) {
                commitKnowledgeQuestionView.stopProgressDialog();
                commitKnowledgeQuestionView.commitSuccess(obj);
            }
        },isSuccess,knowledgeLevelId,questionResults, UserInfoUtil.instance().getOrgId());

        commitKnowledgeQuestionImpl.execute();
    }
}
