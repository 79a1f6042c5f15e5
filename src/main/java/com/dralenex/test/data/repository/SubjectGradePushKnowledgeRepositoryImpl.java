/*
 * Requests pushed knowledge practice for a student, grade and subject by building a
 * SubjectGradePushKnowledgePracticeApi and calling postBodyList with the caller's
 * SubjectGradePushKnowledgePractice callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.SubjectGradePushKnowledgePracticeApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.SubjectGradePushKnowledgePractice;
import com.dralenex.test.domain.repository.SubjectGradePushKnowledgeRepository;

public class SubjectGradePushKnowledgeRepositoryImpl implements SubjectGradePushKnowledgeRepository{

    @Override
    public void getSubjectGradePushKnowledges(String studentId, String studentName, String gradId, String subjectId, GetDataCallBack<SubjectGradePushKnowledgePractice> getDataCallBack) {
        // All four strings are positional, so they must stay in the constructor's order of
        // studentId, studentName, gradId, subjectId; the compiler cannot catch a swap.
        BaseApi baseApi = new SubjectGradePushKnowledgePracticeApi(studentId,studentName,gradId,subjectId);
        baseApi.postBodyList(getDataCallBack);
    }
}
