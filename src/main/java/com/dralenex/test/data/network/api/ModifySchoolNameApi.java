/*
 * Submits a new school name and district code for one student passport. The constructor builds a
 * ModifySchoolNameRequest, serializes it as the JSON body, and sets the url and headers.
 * parseJsonToObject returns the raw response data, or null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class ModifySchoolNameApi extends BaseApi {

    public ModifySchoolNameApi(String studentPassportId, String schoolName, String districtCode ) {

        url = ApiConstant.HOST + "usercenter/modifySchoolName";
        ModifySchoolNameRequest request = new ModifySchoolNameRequest();
        request.setStudentPassportId(studentPassportId);
        request.setSchoolName(schoolName);
        request.setDistrictCode(districtCode);

        headMap.put("Content-Type", "application/json");
        // The md5 header is derived from studentPassportId alone, so a change to schoolName or
        // districtCode leaves it the same.
        headMap.put("md5", getMD5(studentPassportId));
        body = GsonImpl.GsonString(request);
    }


    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // The data string is passed through without Gson parsing.
        return StringUtils.isEmpty(data) ? null : data;
    }


    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }


    /**
     * Gson turns these three fields into the body's JSON keys. districtCode is sent as a string
     * like the others.
     */
    public static class ModifySchoolNameRequest {

        private String studentPassportId;
        private String schoolName;
        private String districtCode;

        public String getStudentPassportId() {
            return studentPassportId;
        }

        public void setStudentPassportId(String studentPassportId) {
            this.studentPassportId = studentPassportId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }
    }
}
