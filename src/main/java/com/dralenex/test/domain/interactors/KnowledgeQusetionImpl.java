/*
 * Queries the KnowledgeQuestions for one knowledge-point level and a list of question ids through
 * KnowledgeRepository.queryKnowledgeQuestion. The result goes to a
 * PresenterCallBack<KnowledgeQuestions>. run adapts the repository's single-object success and its
 * error into Runnables posted through the inherited mMainThread.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.KnowledgeQuestions;
import com.dralenex.test.domain.repository.KnowledgeRepository;

import java.util.List;

public class KnowledgeQusetionImpl extends AbstractInteractor {

    private KnowledgeRepository mRepository;
    private String knowledgePointLevelId;
    /**
     * Stored by reference, so changes the caller makes to the list before run reaches the
     * repository call are seen by the query.
     */
    private List<String> questionIds;

    public KnowledgeQusetionImpl(MainThread mainThread, KnowledgeRepository repository, PresenterCallBack<KnowledgeQuestions> callback, String knowledgePointLevelId, List<String> questionIds) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.knowledgePointLevelId = knowledgePointLevelId;
        this.questionIds = questionIds;
    }

    @Override
    public void run() {
        GetDataCallBack<KnowledgeQuestions> callBack = new GetDataCallBack<KnowledgeQuestions>() {
            @Override
            public void onSuccess(List<KnowledgeQuestions> data) {

            }

            @Override
            public void onSuccess(final KnowledgeQuestions data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });

            }

            @Override
            public void onError(final String errorStatus, final String msg) {

                // The error status and message reach the presenter unchanged, on the Runnable
                // posted here.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });

            }
        };
        // knowledgePointLevelId comes first and the id list second; the list is passed as held,
        // whether empty or null.
        mRepository.queryKnowledgeQuestion(knowledgePointLevelId,questionIds,callBack);
    }
}
