/*
 * Fetches a student's remedial classes as a list through getList, passing the caller's callback
 * through unchanged.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.RemedialClassesApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.domain.repository.RemedialClassesRepository;

public class RemedialClassesRepositoryImpl implements RemedialClassesRepository {
    BaseApi baseApi;
    @Override
    public void getRemedialClass(String studentId, GetDataCallBack<RemedialClass> callBack) {
        // Each call overwrites the field with a new request, so it holds only the latest one.
        baseApi=new RemedialClassesApi(studentId);
        baseApi.getList(callBack);
    }
}
