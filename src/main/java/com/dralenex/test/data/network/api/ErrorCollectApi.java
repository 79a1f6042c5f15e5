/*
 * Fetches one page of a student's favorited wrong questions, filtered by subject, knowledge point
 * and type. The constructor records the six parameters in maps, then sends them again as a JSON
 * body built from ErrorCollectQuestionRequest. It also sets an md5 header over their concatenation
 * in a fixed order. Only the list parser does work: it turns the response data into ErrorCollect
 * items.
 */
package com.dralenex.test.data.network.api;

import android.text.TextUtils;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.ErrorCollect;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 错题收藏列表api封装
 */
public class ErrorCollectApi extends BaseApi {
    public ErrorCollectApi(String studentId, String subjectId, String pointId, String type, String
            beginIndex, String count) {
        maps.put("studentId", studentId);
        maps.put("subjectId", subjectId);
        maps.put("pointId", pointId);
        maps.put("type", type);
        maps.put("beginIndex", beginIndex);
        maps.put("count", count);
        this.url = ApiConstant.HOST + "studentFavorite/questions";
        headMap.put("Content-Type", "application/json");
        // A null or empty studentId is replaced with "" after the maps.put calls, so maps keeps
        // the caller's value while the md5 and the body see "". Without this, string concatenation
        // would put the text "null" at the front of the md5 input.
        if (TextUtils.isEmpty(studentId)) {
            studentId = "";
        }
        // The order studentId, subjectId, pointId, type, beginIndex, count is part of the md5
        // input. For example "s1", "m2", "p3", "1", "0", "20" concatenate to "s1m2p31020", so
        // reordering them changes the header.
        headMap.put("md5", getMD5(studentId + subjectId + pointId + type + beginIndex + count));
        ErrorCollectQuestionRequest errorCollectQuestionRequest = new ErrorCollectQuestionRequest();
        errorCollectQuestionRequest.setSubjectId(subjectId);
        errorCollectQuestionRequest.setStudentId(studentId);
        errorCollectQuestionRequest.setType(type);
        errorCollectQuestionRequest.setPointId(pointId);
        errorCollectQuestionRequest.setBeginIndex(beginIndex);
        errorCollectQuestionRequest.setCount(count);
        this.body = GsonImpl.GsonString(errorCollectQuestionRequest);
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }

    @Override
    public List<ErrorCollect> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data, ErrorCollect.class);
    }

    /**
     * Gson serializes this type directly, so these field names become the JSON keys; beginIndex
     * and count go into the body as strings, not numbers.
     */
    public static class ErrorCollectQuestionRequest {
        String studentId;
        String subjectId;
        String pointId;
        String type;
        String beginIndex;
        String count;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getPointId() {
            return pointId;
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBeginIndex() {
            return beginIndex;
        }

        public void setBeginIndex(String beginIndex) {
            this.beginIndex = beginIndex;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
