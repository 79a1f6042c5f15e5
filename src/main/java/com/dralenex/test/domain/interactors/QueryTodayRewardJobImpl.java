/*
 * Asks the repository for the TodayRewardJob belonging to one passport id and passes the answer to
 * a presenter callback. The constructor keeps the repository and the id. run() creates a
 * GetDataCallBack and calls queryTodayRewardJob with both. A single-object success is logged and
 * then posted through mMainThread to mCallBack.onSucceed. An error is posted to mCallBack.onFailed
 * with the repository's code and message unchanged.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.TodayRewardJob;
import com.dralenex.test.domain.repository.QueryTodayRewardJobRepository;

import java.util.List;

public class QueryTodayRewardJobImpl extends AbstractInteractor {
    private QueryTodayRewardJobRepository mRepository;
    /**
     * Fixed at construction, so one instance always asks about the same passport id.
     */
    private String passportId;

    public QueryTodayRewardJobImpl(MainThread mainThread, QueryTodayRewardJobRepository repository, PresenterCallBack<TodayRewardJob> callBack
            , String passportId) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.passportId=passportId;
    }

    @Override
    public void run() {
        GetDataCallBack<TodayRewardJob> getDataCallBack = new GetDataCallBack<TodayRewardJob>() {
            @Override
            public void onSuccess(TodayRewardJob todayRewardJob) {
                // An error-level log entry is written on each single-object success, ahead of the
                // post.
                Log.e("查询消息查询消息","查询消息查询消息查询消息查询消息");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(todayRewardJob);
                    }
                });

            }

            // A list result is dropped, so no outcome reaches mCallBack for it.
            @Override
            public void onSuccess(List<TodayRewardJob> todayRewardJobs) {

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
        // Sends the request. Nothing is returned, and all results come back through
        // getDataCallBack.
        mRepository.queryTodayRewardJob(passportId, getDataCallBack);
    }
}
