/*
 * Declares a void pushed-knowledge detail query that takes stuId, phaseId and objectId in that
 * order and delivers SubjectGradeKnowledgeDetail.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;

/**
 * 描述: 获取推送知识点详情接口
 */

public interface SubjectGradePushKnowledgeDetailRepository {

    void getSubjectGradePushKnowledgeDetails(String stuId, String phaseId, String objectId, GetDataCallBack<SubjectGradeKnowledgeDetail> getDataCallBack);

}
