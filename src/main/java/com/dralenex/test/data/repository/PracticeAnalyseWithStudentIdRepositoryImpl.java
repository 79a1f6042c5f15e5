/*
 * Fetches a practice analysis for one student id with a get request built fresh on each call. The
 * caller's callback, typed to PracticeAnalyseWithStudentId, is handed over unchanged and receives
 * the result or the error.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.PracticeAnalyseWithStudentIdApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.PracticeAnalyseWithStudentId;
import com.dralenex.test.domain.repository.PracticeAnalyseWithStudentIdRepository;

public class PracticeAnalyseWithStudentIdRepositoryImpl implements PracticeAnalyseWithStudentIdRepository {

    @Override
    public void getPracticeAnalyseWithStudentId(String studentId, GetDataCallBack<PracticeAnalyseWithStudentId> callBack) {
        BaseApi api = new PracticeAnalyseWithStudentIdApi(studentId);
        api.get(callBack);
    }
}
