/*
 * Loads study info for a student by building a StudyInfoApi from the student id and calling its
 * get with the caller's callback; this class adds no caching or conversion of its own.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.StudyInfoApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.StudyInfo;
import com.dralenex.test.domain.repository.StudyInfoRepository;

public class StudyInfoRepositoryImpl implements StudyInfoRepository {
    @Override
    public void getStudyInfo(String studentId, final GetDataCallBack<StudyInfo> getDataCallBack) {
        BaseApi baseApi = new StudyInfoApi(studentId);
        baseApi.get(getDataCallBack);
    }
}
