/*
 * Lists the knowledge points under which a student has favorited wrong questions for one subject.
 * The constructor stores both ids in maps, builds a SubjectRequest JSON body and sets an md5
 * header over studentId followed by subjectId. The list parser maps the response data to
 * ErrorCollectPoint items.
 */
package com.dralenex.test.data.network.api;

import android.text.TextUtils;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.ErrorCollectPoint;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 错题收藏知识点列表api封装
 */
public class ErrorCollectPointApi extends BaseApi {
    public ErrorCollectPointApi(String studentId, String subjectId) {
        maps.put("studentId", studentId);
        maps.put("subjectId", subjectId);
        // This runs after the maps entries, so only the md5 and the body get "" for a null or
        // empty studentId. For example, a null id with subjectId "7" feeds "7" to getMD5 instead
        // of "null7".
        if (TextUtils.isEmpty(studentId)) {
            studentId = "";
        }
        this.url = ApiConstant.HOST + "studentFavorite/points";
        headMap.put("md5", getMD5(studentId + subjectId));
        headMap.put("Content-Type", "application/json");
        SubjectRequest subjectRequest = new SubjectRequest();
        subjectRequest.setStudentId(studentId);
        subjectRequest.setSubjectId(subjectId);
        this.body = GsonImpl.GsonString(subjectRequest);
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }

    @Override
    public List<ErrorCollectPoint> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data, ErrorCollectPoint
                .class);
    }

    /**
     * Gson writes this as an object with the keys studentId and subjectId.
     */
    public static class SubjectRequest {
        private String studentId;
        private String subjectId;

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
    }
}
