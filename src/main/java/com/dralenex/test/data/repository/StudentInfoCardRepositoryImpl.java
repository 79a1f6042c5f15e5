/*
 * Fetches a student's info card by building a StudentInfoCardApi from the student id and calling
 * its get with the caller's StudentInfoCard callback, which receives whatever get delivers.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.StudentInfoCardApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.StudentInfoCard;
import com.dralenex.test.domain.repository.StudentInfoCardRepository;

public class StudentInfoCardRepositoryImpl implements StudentInfoCardRepository{
    @Override
    public void getStudentInfoCard(String studentId, final GetDataCallBack<StudentInfoCard> getDataCallBack) {
        BaseApi baseApi = new StudentInfoCardApi(studentId);
        baseApi.get(getDataCallBack);
    }
}
