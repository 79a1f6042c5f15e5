/*
 * Knowledge-point practice over the network: fetching given questions of a knowledge point level,
 * submitting answers for that level, and reporting an error in a question. Every method builds one
 * request object and issues it through BaseApi.postBody, with the reply going to the callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.CommitKnowledgeQuestionApi;
import com.dralenex.test.data.network.api.KnowledgeErrorApi;
import com.dralenex.test.data.network.api.KnowledgeQuestionApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.KnowledgeQuestions;
import com.dralenex.test.domain.model.KnowledgeResult;
import com.dralenex.test.domain.model.QuestionResultKnowledge;
import com.dralenex.test.domain.repository.KnowledgeRepository;

import java.util.List;

public class KnowledgeRepositoryImpl implements KnowledgeRepository {
    @Override
    public void queryKnowledgeQuestion(String knowledgePointLevelId, List<String> questionIds,
                                       GetDataCallBack<KnowledgeQuestions> dataCallBack) {
        BaseApi baseApi = new KnowledgeQuestionApi(knowledgePointLevelId, questionIds);
        baseApi.postBody(dataCallBack);
    }

    /**
     * isSuccess travels with the level id, the per-question results and the merchant id in one
     * CommitKnowledgeQuestionApi; the reply is a KnowledgeResult.
     */
    @Override
    public void commitQuestion(boolean isSuccess, String knowledgePointLevelId, List<QuestionResultKnowledge> questionResults,
                               String merchantId,
                               GetDataCallBack<KnowledgeResult> knowlwdgeQuestionResultGetDataCallBack) {
        BaseApi baseApi = new CommitKnowledgeQuestionApi(isSuccess, knowledgePointLevelId, questionResults, merchantId);
        baseApi.postBody(knowlwdgeQuestionResultGetDataCallBack);
    }

    /**
     * Sends a question id with the content string; the callback is typed for a String reply.
     */
    @Override
    public void errorQuestion(String questionId, String content, GetDataCallBack<String> callBack) {
        BaseApi baseApi = new KnowledgeErrorApi(questionId, content);
        baseApi.postBody(callBack);
    }

}
