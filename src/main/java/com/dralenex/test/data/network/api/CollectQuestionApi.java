/*
 * Adds a question to a student's favorites with a JSON POST to studentFavorite/add. The body
 * carries the student and question ids plus the result and practice ids, and the md5 header signs
 * only the first two. parseJsonToObject returns the data string, or null when it is empty, so the
 * call is made through postBody.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 收藏试题
 */
public class CollectQuestionApi extends BaseApi {

    public CollectQuestionApi(String studentId, String questionId, String questionResultId,
                              String studentLessonPracticeId) {
        super();
        url = ApiConstant.HOST + "studentFavorite/add";
        headMap.put("Content-Type", "application/json");
        // Only studentId and questionId are signed, concatenated in that order; the result id and
        // practice id are not part of the digest.
        headMap.put("md5", getMD5(studentId + questionId));
        // The optional ids are passed straight into the body, null included.
        body = GsonImpl.GsonString(new CollectQuestionRequest(studentId, questionId, questionResultId,
                studentLessonPracticeId));
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // Empty data becomes null before it reaches onSuccess.
        return StringUtils.isEmpty(data) ? null : data;
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    /**
     * Holds the four values that GsonImpl.GsonString serializes into the request body.
     */
    public static class CollectQuestionRequest {
        String studentId;
        String questionId;
        //做题结果id, 可以为空
        String questionResultId;
        /**
         * Passed through from the constructor without checks.
         */
        String studentLessonPracticeId;

        public CollectQuestionRequest(String studentId, String questionId, String questionResultId,
                                      String studentLessonPracticeId) {
            this.studentId = studentId;
            this.questionId = questionId;
            this.questionResultId = questionResultId;
            this.studentLessonPracticeId = studentLessonPracticeId;
        }
    }
}
