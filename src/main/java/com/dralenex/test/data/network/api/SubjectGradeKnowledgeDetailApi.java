/*
 * Requests knowledge-point details for one student, grade and subject from
 * gradeKnowledgeInfo/querygradeKnowledgeInfo. The constructor signs the three arguments into the
 * md5 header, declares a JSON Content-Type and serializes them into the body through
 * SubjectGradeKnowledgeDetailRequest. The reply is read as a list of SubjectGradeKnowledgeDetail,
 * with null for empty data. The single-object parser always returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class SubjectGradeKnowledgeDetailApi extends BaseApi {
    public SubjectGradeKnowledgeDetailApi(String studentId, String gradeId, String subjectId) {
        super();
        url = ApiConstant.HOST + "gradeKnowledgeInfo/querygradeKnowledgeInfo";
        // The md5 input is studentId, gradeId and subjectId joined in that order with no
        // separator, e.g. "7", "3", "2" give getMD5("732").
        headMap.put("md5", getMD5(studentId + gradeId + subjectId));
        headMap.put("Content-Type", "application/json");
        SubjectGradeKnowledgeDetailRequest mSubjectGradeKnowledgeDetailRequest = new SubjectGradeKnowledgeDetailRequest();
        mSubjectGradeKnowledgeDetailRequest.setStudentId(studentId);
        // gradeId and subjectId are stored as gradeName and subjectName. The JSON keys sent are
        // therefore gradeName and subjectName, holding whatever the caller passed.
        mSubjectGradeKnowledgeDetailRequest.setGradeName(gradeId);
        mSubjectGradeKnowledgeDetailRequest.setSubjectName(subjectId);
        body = GsonImpl.GsonString(mSubjectGradeKnowledgeDetailRequest);
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }

    @Override
    public List<SubjectGradeKnowledgeDetail> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data, SubjectGradeKnowledgeDetail.class);
    }

    public static class SubjectGradeKnowledgeDetailRequest {
        private String studentId;
        private String gradeName;
        private String subjectName;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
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
