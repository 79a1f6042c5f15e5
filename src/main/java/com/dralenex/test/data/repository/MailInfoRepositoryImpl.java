/*
 * Fetches a student's mail info by issuing a MailInfoApi built from the student id through
 * BaseApi.get, with an untyped callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.MailInfoApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.MailInfoRepository;

public class MailInfoRepositoryImpl  implements MailInfoRepository {
    @Override
    public void getMailInfo(String studentId, GetDataCallBack getDataCallBack) {
        BaseApi baseApi = new MailInfoApi(studentId);
        baseApi.get(getDataCallBack);
    }
}
