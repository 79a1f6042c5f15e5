/*
 * Submits a set of answered knowledge-point questions with a JSON POST to
 * knowledge/commitKnowledgeQuestion. The body carries the pass flag, the level id, the answer list
 * and the merchant id. The reply's data is parsed into a KnowledgeResult, and only the
 * single-object form is supported. Only the level id is signed in the md5 header.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.KnowledgeResult;
import com.dralenex.test.domain.model.QuestionResultKnowledge;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 刷题宝: 提交一组知识点试题
 */
public class CommitKnowledgeQuestionApi extends BaseApi {

    public CommitKnowledgeQuestionApi(boolean isSuccess, String knowledgePointLevelId,
                                      List<QuestionResultKnowledge> questionResults, String merchantId) {
        super();
        url = ApiConstant.HOST + "knowledge/commitKnowledgeQuestion";
        headMap.put("Content-Type", "application/json");
        // The md5 header signs only knowledgePointLevelId. The answers, flag and merchant id are
        // sent in the body unsigned.
        headMap.put("md5", getMD5(knowledgePointLevelId));
        body = GsonImpl.GsonString(new CommitKnowledgeQuestionRequest(isSuccess, knowledgePointLevelId,
                questionResults, merchantId));
    }

    @Override
    public KnowledgeResult parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // Empty data gives null. Data that GsonToBean cannot parse throws, and BaseApi turns that
        // into GSON_NOT_PARSE_ERROR.
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data, KnowledgeResult.class);
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    public static class CommitKnowledgeQuestionRequest {
        //是否全部答对
        boolean isSuccess;
        String knowledgePointLevelId;
        /**
         * The list is passed into the body as given; each QuestionResultKnowledge is serialized
         * with it.
         */
        List<QuestionResultKnowledge> questionResults;
        String merchantId;

        public CommitKnowledgeQuestionRequest(boolean isSuccess, String knowledgePointLevelId,
                                              List<QuestionResultKnowledge> questionResults, String merchantId) {
            this.isSuccess = isSuccess;
            this.knowledgePointLevelId = knowledgePointLevelId;
            this.questionResults = questionResults;
            this.merchantId = merchantId;
        }
    }
}
