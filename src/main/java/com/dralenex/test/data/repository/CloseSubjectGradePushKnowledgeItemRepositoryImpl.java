/*
 * Closes one pushed knowledge item by record id: the id goes into a
 * CloseFullMarksKnowledgeItemApi, which is issued through BaseApi.get, and the outcome is
 * delivered to the callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.CloseFullMarksKnowledgeItemApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.CloseSubjectGradePushKnowledgeItemRepository;

public class CloseSubjectGradePushKnowledgeItemRepositoryImpl  implements CloseSubjectGradePushKnowledgeItemRepository{
    @Override
    public void closeSubjectGradePushKnowledgeItem(String studentGradeKnowLedegPointRecordId, GetDataCallBack callBack) {
        BaseApi baseApi = new CloseFullMarksKnowledgeItemApi(studentGradeKnowLedegPointRecordId);
        baseApi.get(callBack);
    }
}
