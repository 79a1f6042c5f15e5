/*
 * Reads the personal info for one student passport. A new request object is built on each call and
 * sent with get, and the caller's callback is passed straight through to receive the typed result
 * or an error.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.Query2CPersonalInfoApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.Query2CPersonalInfo;
import com.dralenex.test.domain.repository.Query2CPersonalInfoRepository;

public class Query2CPersonalInfoRepositoryImpl implements Query2CPersonalInfoRepository {
    @Override
    public void getQuery2CPersonalInfo(String studentPassportId, GetDataCallBack<Query2CPersonalInfo> callBack) {
        BaseApi api = new Query2CPersonalInfoApi(studentPassportId);
        api.get(callBack);
    }
}
