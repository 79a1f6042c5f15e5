/*
 * Requests the knowledge tree of one subject and grade for a student and parses it into a
 * SubjectGradeKnowledgeDetail. The constructor copies its three arguments into the nested request
 * holder, serializes it as a JSON body and sets a JSON Content-Type header. The same three values,
 * in argument order, form the md5 input. parseJsonToObject maps non-empty data to the model and
 * yields null otherwise; the list form returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
* @Description:全部情况下某个科目的知识树
*/
public class QueryGradeKnowledgeInfoBySingleApi extends BaseApi {

    public QueryGradeKnowledgeInfoBySingleApi(String studentId, String gradeName,String subjectName) {
        super();
        url = ApiConstant.HOST + "gradeKnowledgeInfo/queryGradeKnowledgeInfoBySingle";
        // The concatenation order is studentId, gradeName, subjectName. Swapping any two gives a
        // different md5 input, e.g. "s1" "g3" "math" gives "s1g3math".
        headMap.put("md5",getMD5(studentId+gradeName+subjectName));
        headMap.put("Content-Type","application/json");


        SubjectGradeKnowledgeDetailRequest request = new SubjectGradeKnowledgeDetailRequest();
        request.setStudentId(studentId);
        request.setGradeName(gradeName);
        request.setSubjectName(subjectName);

        body = GsonImpl.GsonString(request);
    }

    @Override
    public SubjectGradeKnowledgeDetail parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data,SubjectGradeKnowledgeDetail.class);
    }

    @Override
    public List<SubjectGradeKnowledgeDetail> parseJsonToList(Response response) throws Exception {
        return null;
    }

    /**
     * Holder serialized as the request body; its field names are the JSON keys under Gson's
     * default naming.
     */
    public static class SubjectGradeKnowledgeDetailRequest{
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
