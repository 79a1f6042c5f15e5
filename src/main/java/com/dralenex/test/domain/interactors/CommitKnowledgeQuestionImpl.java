/*
 * Interactor that submits the answers for one knowledge-point level and returns a KnowledgeResult.
 * The success flag, the level id, the answer list and the merchant id are all captured in the
 * constructor. run sends them to the repository with a callback. The single-item success or the
 * error is posted through the main thread to the presenter. The list-success hook is empty, so
 * only a single KnowledgeResult counts as a reply.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.KnowledgeResult;
import com.dralenex.test.domain.model.QuestionResultKnowledge;
import com.dralenex.test.domain.repository.KnowledgeRepository;

import java.util.List;

public class CommitKnowledgeQuestionImpl extends AbstractInteractor {

    private KnowledgeRepository mRepository;

    /**
     * Passed straight to the repository; what it changes on submission is decided there, not here.
     */
    boolean isSuccess;
    String knowledgePointLevelId;
    /**
     * The list reference is stored as given, so changes the caller makes before run executes are
     * sent too.
     */
    List<QuestionResultKnowledge> questionResults;
    String merchantId;


    /**
     * Unlike the other interactors, the presenter callback comes third here, before the data
     * arguments; keep this order in mind when building one.
     */
    public CommitKnowledgeQuestionImpl(MainThread mainThread, KnowledgeRepository myConnectRepositoryImpl, PresenterCallBack<KnowledgeResult> presenterCallBack, boolean isSuccess, String knowledgePointLevelId, List<QuestionResultKnowledge> questionResults, String merchantId) {
        super(mainThread, presenterCallBack);
        this.mRepository = myConnectRepositoryImpl;
        this.isSuccess = isSuccess;
        this.knowledgePointLevelId = knowledgePointLevelId;
        this.questionResults = questionResults;
        this.merchantId = merchantId;
    }

    @Override
    public void run() {
        GetDataCallBack<KnowledgeResult> callBack = new GetDataCallBack<KnowledgeResult>() {
            // Ignored: the submission result is expected as a single KnowledgeResult.
            @Override
            public void onSuccess(List<KnowledgeResult> data) {
            }

            @Override
            public void onSuccess(final KnowledgeResult data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });

            }

            @Override
            public void onError(String errorStatus, String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // The callback is built before this call so the repository can report through it.
        mRepository.commitQuestion(isSuccess, knowledgePointLevelId, questionResults, merchantId, callBack);

    }
}
