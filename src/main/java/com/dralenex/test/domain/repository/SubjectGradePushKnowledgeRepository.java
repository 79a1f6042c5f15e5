/*
 * Declares a void pushed-knowledge practice query by student, phase, subject and objType,
 * delivering SubjectGradePushKnowledgePractice.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.SubjectGradePushKnowledgePractice;

/**
 * 描述:知识点推送
 */

public interface SubjectGradePushKnowledgeRepository {

    void getSubjectGradePushKnowledges(String stuId, String phaseId, String subjectId, String objType, GetDataCallBack<SubjectGradePushKnowledgePractice> getDataCallBack);

}
