/*
 * Fetches one QueryQuestionInfo by question id from the PaperRepository and delivers it to a
 * presenter callback. The constructor stores the repository and id. run() passes the id and a
 * freshly built GetDataCallBack to queryQuestionInfo. Single-object results and errors are posted
 * through mMainThread as Runnables that call mCallBack.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.domain.repository.PaperRepository;

import java.util.List;

public class QueryQuestionInfoImpl extends AbstractInteractor {

    private PaperRepository mRepository;
    /**
     * Holds the question id given to the constructor. It is read only by run().
     */
    private String mQUestionId;

    public QueryQuestionInfoImpl(MainThread mainThread, PaperRepository repository,
                                    PresenterCallBack<QueryQuestionInfo> callBack, String QUestionId) {
        super(mainThread, callBack);
        mRepository = repository;
        mQUestionId = QUestionId;
    }

    @Override
    public void run() {
        GetDataCallBack<QueryQuestionInfo> getDataCallBack = new GetDataCallBack<QueryQuestionInfo>() {
            @Override
            public void onSuccess(QueryQuestionInfo result) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(result);
                    }
                });
            }

            // A list result is ignored, and mCallBack hears nothing for that call.
            @Override
            public void onSuccess(List<QueryQuestionInfo> result) {

            }

            @Override
            public void onError(String code, String error) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(code, error);
                    }
                });
            }
        };
        // Starts the lookup. The result arrives later through getDataCallBack, not as a return
        // value.
        mRepository.queryQuestionInfo(mQUestionId, getDataCallBack);
    }
}
