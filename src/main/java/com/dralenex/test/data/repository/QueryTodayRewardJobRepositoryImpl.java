/*
 * Looks up reward job data for a passport id with a get request built fresh on each call. The
 * caller's TodayRewardJob callback is handed straight through, so the response or error is
 * delivered there.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.QueryTodayRewardJobApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.TodayRewardJob;
import com.dralenex.test.domain.repository.QueryTodayRewardJobRepository;

public class QueryTodayRewardJobRepositoryImpl implements QueryTodayRewardJobRepository {

    BaseApi baseApi;

    @Override
    public void queryTodayRewardJob(String passportId, GetDataCallBack<TodayRewardJob> callBack) {
        BaseApi api = new QueryTodayRewardJobApi(passportId);
        api.get(callBack);
    }

}
