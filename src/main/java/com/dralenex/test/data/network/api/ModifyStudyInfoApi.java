/*
 * Updates a student's study profile in one call: school name, grade type, grade, class-sequence id
 * and name, and textbook. The constructor copies the seven arguments into a
 * ModifyStudyInfoRequest, serializes it with GsonImpl into body, and sets the url and JSON
 * headers. parseJsonToObject returns the response data text, or null when it is empty. The request
 * takes studentId rather than a passport id.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class ModifyStudyInfoApi extends BaseApi {

    public ModifyStudyInfoApi(String studentId, String schoolName, String gradeTypeId, String gradeId
    , String classsequenceId, String textbookId, String classsequenceName) {
        url = ApiConstant.HOST + "usercenter/modifyStudyInfo";

        ModifyStudyInfoRequest request = new ModifyStudyInfoRequest();
        // Each setter copies one constructor argument without any checks, so empty or null values
        // reach the serializer exactly as given.
        request.setStudentId(studentId);
        request.setSchoolName(schoolName);
        request.setGradeTypeId(gradeTypeId);
        request.setGradeId(gradeId);
        request.setClasssequenceId(classsequenceId);
        request.setTextbookId(textbookId);
        request.setClasssequenceName(classsequenceName);

        headMap.put("Content-Type", "application/json");
        // Only studentId feeds getMD5. The six study fields do not, so changing any of them leaves
        // the header unchanged.
        headMap.put("md5", getMD5(studentId));
        body = GsonImpl.GsonString(request);
    }


    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // The response is not parsed into a model; callers receive the raw data string, or null
        // when it is empty.
        return StringUtils.isEmpty(data) ? null : data;
    }


    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }


    /**
     * Gson names the body's JSON keys after these seven fields, so renaming one changes the
     * request the server receives. The class sequence is sent twice, as classsequenceId and
     * classsequenceName.
     */
    public static class ModifyStudyInfoRequest {

        private String studentId;
        private String schoolName;
        private String gradeTypeId;
        private String gradeId;
        private String classsequenceId;
        private String textbookId;
        private String classsequenceName;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getGradeTypeId() {
            return gradeTypeId;
        }

        public void setGradeTypeId(String gradeTypeId) {
            this.gradeTypeId = gradeTypeId;
        }

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public String getClasssequenceId() {
            return classsequenceId;
        }

        public void setClasssequenceId(String classsequenceId) {
            this.classsequenceId = classsequenceId;
        }

        public String getTextbookId() {
            return textbookId;
        }

        public void setTextbookId(String textbookId) {
            this.textbookId = textbookId;
        }

        public String getClasssequenceName() {
            return classsequenceName;
        }

        public void setClasssequenceName(String classsequenceName) {
            this.classsequenceName = classsequenceName;
        }
    }
}
