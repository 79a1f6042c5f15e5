/*
 * Declares a single-subject knowledge-detail query. The argument order is phaseId, stuid,
 * objetiveid, unlike SubjectGradePushKnowledgeDetailRepository, which takes stuId first.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;

/**
 * 描述:查询单个学科推知识点
 */
public interface QueryGradeKnowledgeInfoBySingleRepository {
    void getSubjectGradePushKnowledgeDetails(String phaseId, String stuid, String objetiveid,
                                             GetDataCallBack<SubjectGradeKnowledgeDetail> getDataCallBack);
}
