/*
 * Sends a JSON POST to studentFavorite/cancel to remove a question from a student's favorites. It
 * is used through postBody, since parseJsonToList always returns null. The result is the data
 * string, or null when data is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 取消收藏试题
 */
public class CancelCollectErrorApi extends BaseApi {

    public CancelCollectErrorApi(String studentId, String questionId) {
        super();
        url = ApiConstant.HOST + "studentFavorite/cancel";
        headMap.put("Content-Type", "application/json");
        // The md5 header signs the two ids joined in this order, so student "s1" and question "q9"
        // sign "s1q9".
        headMap.put("md5", getMD5(studentId + questionId));
        body = GsonImpl.GsonString(new CancelCollectRequest(studentId, questionId));
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // Empty data becomes null, so a successful call with no data still reaches onSuccess, with
        // null.
        return StringUtils.isEmpty(data) ? null : data;
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    /**
     * Holds the two ids that GsonImpl.GsonString turns into the request body.
     */
    public static class CancelCollectRequest {
        String studentId;
        String questionId;

        public CancelCollectRequest(String studentId, String questionId) {
            this.studentId = studentId;
            this.questionId = questionId;
        }
    }
}
