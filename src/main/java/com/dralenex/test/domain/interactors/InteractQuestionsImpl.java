/*
 * Loads one page of InteractQuestion items for a paper and difficulty level from
 * InteractRepository.getQuestion. It passes the list to a
 * PresenterCallBack<List<InteractQuestion>>. The constructor stores the paging bounds, and execute
 * forwards them with paperId and levelId to the repository. List results and errors are each
 * posted as Runnables through the inherited mMainThread.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.InteractQuestion;
import com.dralenex.test.domain.repository.InteractRepository;

import java.util.List;

public class InteractQuestionsImpl extends AbstractInteractor {

    private InteractRepository mRepository;
    private String paperId;
    private String levelId;
    /**
     * Both bounds are handed unchanged to getQuestion; nothing here checks that startInde is not
     * greater than endInde or that either is non-negative.
     */
    private int startInde, endInde;

    /**
     * @param paperId   试卷Id
     * @param levelId   难度等级id
     * @param startInde 起始页码
     * @param endInde   分页进度
     */
    public InteractQuestionsImpl(MainThread mainThread, InteractRepository repository, String paperId, String levelId,
                                 int startInde, int endInde, PresenterCallBack<List<InteractQuestion>> callback) {
        super(mainThread, callback);

        this.mRepository = repository;
        this.paperId = paperId;
        this.endInde = endInde;
        this.startInde = startInde;
        this.levelId = levelId;
    }

    @Override
    public void execute() {

        GetDataCallBack<InteractQuestion> callBack = new GetDataCallBack<InteractQuestion>() {
            @Override
            public void onSuccess(final List<InteractQuestion> data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(InteractQuestion data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // Argument order matters: paperId, levelId, then startInde before endInde.
        mRepository.getQuestion(paperId, levelId, startInde, endInde, callBack);
    }
}
