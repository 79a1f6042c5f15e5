/*
 * Fetches a student's daily sign-in data by building a DayToSignApi from the student id and
 * issuing it through BaseApi.get; the callback is typed for a DayToSign result.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.DayToSignApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.DayToSign;
import com.dralenex.test.domain.repository.DayToSignRepository;

public class DayToSignRepositoryImpl  implements  DayToSignRepository{
    BaseApi baseApi;
    @Override
    public void getDaytoSign(String studentId, GetDataCallBack<DayToSign> callBack) {
        baseApi = new DayToSignApi(studentId);
        baseApi.get(callBack);
    }
}
