/*
 * Declares one void call that closes a pushed knowledge item for a student, reporting through an
 * untyped callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述: 关闭学科推知识点
 */
public interface CloseSubjectGradePushKnowledgeItemRepository {
    void closeSubjectGradePushKnowledgeItem(String studentId, GetDataCallBack getDataCallBack);
}
