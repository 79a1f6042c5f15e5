/*
 * Sends a class-sequence name change for one student passport. The constructor wraps both
 * arguments in a ModifyClasssequenceNameRequest, serializes it into body, and sets the url and
 * headers. parseJsonToObject returns the response data string unchanged, or null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class ModifyClasssequenceNameApi extends BaseApi {

    public ModifyClasssequenceNameApi(String studentPassportId, String classsequenceName) {

        url = ApiConstant.HOST + "usercenter/modifyClasssequenceName";
        ModifyClasssequenceNameRequest request = new ModifyClasssequenceNameRequest();
        request.setStudentPassportId(studentPassportId);
        request.setClasssequenceName(classsequenceName);
        headMap.put("Content-Type", "application/json");
        // Only studentPassportId feeds the md5 header. The new class-sequence name does not change
        // it.
        headMap.put("md5", getMD5(studentPassportId));
        body = GsonImpl.GsonString(request);
    }


    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // No deserialization happens here: the raw data text is returned, and empty data collapses
        // to null.
        return StringUtils.isEmpty(data) ? null : data;
    }


    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }


    /**
     * Gson writes these two fields as the body's JSON keys, so their names are part of the request
     * format.
     */
    public static class ModifyClasssequenceNameRequest {

        private String classsequenceName;
        private String studentPassportId;

        public String getStudentPassportId() {
            return studentPassportId;
        }

        public void setStudentPassportId(String studentPassportId) {
            this.studentPassportId = studentPassportId;
        }

        public String getClasssequenceName() {
            return classsequenceName;
        }

        public void setClasssequenceName(String classsequenceName) {
            this.classsequenceName = classsequenceName;
        }
    }
}
