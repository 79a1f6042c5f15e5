/*
 * Fetches questions for one knowledge point level. The constructor serializes a
 * KnowledgeQuestionApiInfo holding the level id and a list of question ids as the JSON body to
 * knowledge/queryKnowledgeQuestion, with an md5 header over the level id alone. The object parser
 * maps the response data into KnowledgeQuestions.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.KnowledgeQuestions;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class KnowledgeQuestionApi extends BaseApi {
    public KnowledgeQuestionApi(String knowledgePointLevelId, List<String> questionIds) {
        this.url = ApiConstant.HOST + "knowledge/queryKnowledgeQuestion";
        // The question id list is in the body but not in the md5 input, so changing the list does
        // not change the header.
        headMap.put("md5", getMD5(knowledgePointLevelId));
        headMap.put("Content-Type", "application/json");
        KnowledgeQuestionApiInfo knowledgeQuestionApiInfo = new KnowledgeQuestionApiInfo(knowledgePointLevelId, questionIds);
        this.body = GsonImpl.GsonString(knowledgeQuestionApiInfo);

    }

    @Override
    public List<KnowledgeQuestions> parseJsonToList(Response response) throws Exception {
        return null;
    }

    /**
     * Empty data returns null; otherwise the whole data string is parsed into one
     * KnowledgeQuestions object.
     */
    @Override
    public KnowledgeQuestions parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data, KnowledgeQuestions
                .class);
    }

    /**
     * Its fields become the JSON keys knowledgePointLevelId and questionIds, with the list written
     * as a JSON array of strings.
     */
    public static class KnowledgeQuestionApiInfo {
        String knowledgePointLevelId;
        List<String> questionIds;

        public KnowledgeQuestionApiInfo(String knowledgePointLevelId, List<String> questionIds) {
            this.knowledgePointLevelId = knowledgePointLevelId;
            this.questionIds = questionIds;
        }

        public String getKnowledgePointLevelId() {
            return knowledgePointLevelId;
        }

        public void setKnowledgePointLevelId(String knowledgePointLevelId) {
            this.knowledgePointLevelId = knowledgePointLevelId;
        }

        public List<String> getQuestionIds() {
            return questionIds;
        }

        public void setQuestionIds(List<String> questionIds) {
            this.questionIds = questionIds;
        }
    }
}
