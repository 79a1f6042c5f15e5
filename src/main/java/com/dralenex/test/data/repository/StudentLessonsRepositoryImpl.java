/*
 * Requests a student's lessons by building a StudentLessonsApi from registId, clazzId and
 * studentId and calling postBodyList with the caller's StudentLessons callback. The three ids are
 * passed to the constructor unchanged and in that order.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.StudentLessonsApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.StudentLessons;
import com.dralenex.test.domain.repository.StudentLessonsRepository;

public class StudentLessonsRepositoryImpl implements StudentLessonsRepository{
    @Override
    public void getStudentLessons(String registId,String clazzId, String studentId, GetDataCallBack<StudentLessons> getDataCallBack) {
        BaseApi baseApi = new StudentLessonsApi(registId, clazzId, studentId);
        baseApi.postBodyList(getDataCallBack);
    }
}
