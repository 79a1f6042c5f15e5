/*
 * Fetches the knowledge points pushed to a student for a grade and subject from
 * studentGradeKnowledgePoint/queryPushPointList. The four arguments are concatenated in order for
 * the md5 header and copied into a SubjectGradePushKnowledgePracticeRequest, which Gson serializes
 * as the JSON body. Non-empty data becomes a list of SubjectGradePushKnowledgePractice and empty
 * data gives null. parseJsonToObject always returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.SubjectGradePushKnowledgePractice;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class SubjectGradePushKnowledgePracticeApi extends BaseApi {
    public SubjectGradePushKnowledgePracticeApi(String studentId, String studentName, String gradId, String subjectId) {
        super();
        url = ApiConstant.HOST + "studentGradeKnowledgePoint/queryPushPointList";
        // Unlike the detail request, the md5 input includes studentName, e.g. "7", "ab", "3", "2"
        // give getMD5("7ab32").
        headMap.put("md5", getMD5(studentId + studentName + gradId + subjectId));
        headMap.put("Content-Type", "application/json");
        SubjectGradePushKnowledgePracticeRequest mSubjectGradePushKnowledgePracticeRequest = new SubjectGradePushKnowledgePracticeRequest();
        mSubjectGradePushKnowledgePracticeRequest.setStudentId(studentId);
        mSubjectGradePushKnowledgePracticeRequest.setStudentName(studentName);
        // gradId and subjectId are written into gradeName and subjectName, which become the JSON
        // keys.
        mSubjectGradePushKnowledgePracticeRequest.setGradeName(gradId);
        mSubjectGradePushKnowledgePracticeRequest.setSubjectName(subjectId);
        body = GsonImpl.GsonString(mSubjectGradePushKnowledgePracticeRequest);
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }

    @Override
    public List<SubjectGradePushKnowledgePractice> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data, SubjectGradePushKnowledgePractice.class);
    }

    /**
     * This class is private and its fields are package-private. Gson reads fields directly by
     * reflection, so the field names, not the getters, fix the JSON keys.
     */
    private static class SubjectGradePushKnowledgePracticeRequest {
        String studentId;
        String studentName;
        String gradeName;
        String subjectName;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
