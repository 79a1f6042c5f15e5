/*
 * Requests knowledge details for one student, grade and subject, sending the three ids with
 * postBody rather than get. The interface method here is named
 * getSubjectGradePushKnowledgeDetails, and the caller's callback is passed through unchanged.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.QueryGradeKnowledgeInfoBySingleApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;
import com.dralenex.test.domain.repository.QueryGradeKnowledgeInfoBySingleRepository;

public class QueryGradeKnowledgeInfoBySingleRepositoryImpl implements QueryGradeKnowledgeInfoBySingleRepository {

    @Override
    public void getSubjectGradePushKnowledgeDetails(String studentId, String gradeId, String subjectId, GetDataCallBack<SubjectGradeKnowledgeDetail> callBack) {
        BaseApi api = new QueryGradeKnowledgeInfoBySingleApi(studentId, gradeId, subjectId);
        api.postBody(callBack);
    }
}
