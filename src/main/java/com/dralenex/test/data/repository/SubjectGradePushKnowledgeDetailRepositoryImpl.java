/*
 * Wraps studentId, gradeId and subjectId in a SubjectGradeKnowledgeDetailApi and sends it with
 * postBodyList, passing the caller's SubjectGradeKnowledgeDetail callback straight through.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.SubjectGradeKnowledgeDetailApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;
import com.dralenex.test.domain.repository.SubjectGradePushKnowledgeDetailRepository;

public class SubjectGradePushKnowledgeDetailRepositoryImpl implements SubjectGradePushKnowledgeDetailRepository{

    @Override
    public void getSubjectGradePushKnowledgeDetails(String studentId,String gradeId,String subjectId, GetDataCallBack<SubjectGradeKnowledgeDetail> getDataCallBack) {
        // Constructor order is student, grade, subject; swapping two of these string ids would
        // still compile but would send the wrong values.
        BaseApi baseApi = new SubjectGradeKnowledgeDetailApi(studentId,gradeId,subjectId);
        baseApi.postBodyList(getDataCallBack);
    }
}
