/*
 * Fetches the subject list through a parameterless TeachingSubjectListApi and getList, building a
 * fresh request on each call, so the TeachingSubject results or error reach only the given
 * callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.TeachingSubjectListApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.TeachingSubject;
import com.dralenex.test.domain.repository.TeachingSubjectRepository;

public class TeachingSubjectRepositoryImpl implements TeachingSubjectRepository{


    @Override
    public void getTeachingSubject(GetDataCallBack<TeachingSubject> getDataCallBack) {
        BaseApi baseApi = new TeachingSubjectListApi();
        baseApi.getList(getDataCallBack);
    }
}
