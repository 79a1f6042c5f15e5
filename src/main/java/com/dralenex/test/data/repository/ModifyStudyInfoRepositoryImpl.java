/*
 * Posts a student's study details in one request: school name, grade type, grade, classsequence id
 * and name, and textbook id. The classsequence is sent both as an id and as a name, each forwarded
 * as given, and the caller's callback is passed through to postBody.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ModifyStudyInfoApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.ModifyStudyInfoRepository;

public class ModifyStudyInfoRepositoryImpl implements ModifyStudyInfoRepository {
    BaseApi baseApi;
    @Override
    public void getModifyStudyInfo(String studentId, String schoolName, String gradeTypeId, String gradeId,
                                   String classsequenceId, String textbookId, String classsequenceName,
                                   GetDataCallBack callBack) {
        BaseApi api=new ModifyStudyInfoApi(studentId, schoolName, gradeTypeId, gradeId, classsequenceId,
                textbookId, classsequenceName);
        api.postBody(callBack);
    }
}
