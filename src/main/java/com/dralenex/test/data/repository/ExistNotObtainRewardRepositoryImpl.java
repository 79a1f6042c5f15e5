/*
 * Asks whether a passport has a reward not yet obtained, by building an ExistsNotObtainRewardApi
 * from the passport id and issuing it through BaseApi.get with the untyped callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ExistsNotObtainRewardApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.ExistNotObtainRewardRepository;

public class ExistNotObtainRewardRepositoryImpl  implements ExistNotObtainRewardRepository {
    @Override
    public void existNotObtainReward(String passportId, GetDataCallBack getDataCallBack) {
        BaseApi baseApi = new ExistsNotObtainRewardApi(passportId);
        baseApi.get(getDataCallBack);
    }
}
