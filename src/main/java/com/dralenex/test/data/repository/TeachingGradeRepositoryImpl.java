/*
 * Fetches the grade list with a parameterless TeachingGradeListApi and getList, passing the
 * caller's TeachingGrade callback straight through; this class does no filtering or caching.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.TeachingGradeListApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.TeachingGrade;
import com.dralenex.test.domain.repository.TeachingGradeRepository;

public class TeachingGradeRepositoryImpl implements TeachingGradeRepository{

    @Override
    public void getTeachingGrade(GetDataCallBack<TeachingGrade> getDataCallBack) {
        BaseApi baseApi = new TeachingGradeListApi();
        baseApi.getList(getDataCallBack);
    }
}
