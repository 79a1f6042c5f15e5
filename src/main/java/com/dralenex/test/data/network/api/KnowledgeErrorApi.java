/*
 * Reports a problem with a question through a JSON POST to knowledge/errorQuestion. The body
 * carries the question id and the user's text, and the md5 header signs the question id alone. The
 * result is the data string, or null when it is empty, so the call is made through postBody.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 刷题宝: 试题纠错
 */
public class KnowledgeErrorApi extends BaseApi {

    public KnowledgeErrorApi(String questionId, String content) {
        super();
        url = ApiConstant.HOST + "knowledge/errorQuestion";
        headMap.put("Content-Type", "application/json");
        // The content is not signed; only questionId goes into the md5 digest.
        headMap.put("md5", getMD5(questionId));
        body = GsonImpl.GsonString(new KnowledgeErrorRequest(questionId, content));
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // Empty data is returned as null and handed to onSuccess that way.
        return StringUtils.isEmpty(data) ? null : data;
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    /**
     * Carries the two values that GsonImpl.GsonString turns into the request body.
     */
    public static class KnowledgeErrorRequest {
        String questionId;
        //纠错内容
        String content;

        public KnowledgeErrorRequest(String questionId, String content) {
            this.questionId = questionId;
            this.content = content;
        }
    }
}
