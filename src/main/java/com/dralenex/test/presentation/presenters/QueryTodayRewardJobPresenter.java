/*
 * Loads today's reward jobs for a passport id and shows them in QueryTodayRewardJobView. loadData
 * shows progress and runs a QueryTodayRewardJobImpl. Its callback hides progress and logs failures
 * before forwarding them to showError. On success it chooses between the success view and the
 * no-data view.
 */
package com.dralenex.test.presentation.presenters;

import android.util.Log;

import com.dralenex.test.data.repository.QueryTodayRewardJobRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.QueryTodayRewardJobImpl;
import com.dralenex.test.domain.model.TodayRewardJob;
import com.dralenex.test.presentation.view.QueryTodayRewardJobView;
import com.dralenex.test.threading.MainThreadImpl;

public class QueryTodayRewardJobPresenter {
    QueryTodayRewardJobView mQueryTodayRewardJobView;

    public QueryTodayRewardJobPresenter(QueryTodayRewardJobView baseView) {
        mQueryTodayRewardJobView = baseView;
    }

    public void loadData(String passportId) {
        mQueryTodayRewardJobView.showProgress();
        QueryTodayRewardJobImpl imp = new QueryTodayRewardJobImpl(
                MainThreadImpl.getInstance(),
                new QueryTodayRewardJobRepositoryImpl(),
                new PresenterCallBack<TodayRewardJob>() {

                    // Failures are written to the Android error log, with the error code and
                    // message joined, before the view is told.
                    @Override
                    public void onFailed(String errors, String msg) {
                        Log.e("消息列表消息列表失败失败",
                                "消息列表消息列表消息列表消息列表失败失败" + errors + msg);
                        mQueryTodayRewardJobView.hideProgress();
                        mQueryTodayRewardJobView.showError(errors, msg);
                    }

                    @Override
                    public void onSucceed(TodayRewardJob obj) {
                        mQueryTodayRewardJobView.hideProgress();
                        // A null result and an empty reward job list both count as no data; for
                        // example, a result whose getRewardJobs() has size 0 goes to showNodata.
                        // The null check comes first, so getRewardJobs is only called on a
                        // non-null object.
                        if (obj != null && obj.getRewardJobs().size() != 0) {
                            mQueryTodayRewardJobView.queryTodayRewardJobSuccess(obj);
                        } else {
                            mQueryTodayRewardJobView.showNodata();
                        }
                    }
                }, passportId);
        imp.execute();
    }


}
