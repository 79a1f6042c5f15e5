/*
 * Claims a reward job by its id. The id goes into a new request object, which is sent with get
 * rather than postBody, and the caller's callback is passed through unchanged to receive the
 * response.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ObtainRewardApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.ObtainRewardRepository;

public class ObtainRewardRepositoryImpl implements ObtainRewardRepository {

    BaseApi baseApi;

    @Override
    public void obtainRewardRepository(String rewardJobId, GetDataCallBack callBack) {
        BaseApi api = new ObtainRewardApi(rewardJobId);
        api.get(callBack);
    }

}
