/*
 * Resets a student passport password identified by phone number rather than passport id, with no
 * old password in the request. The constructor fills a
 * ModifyStudentPassportPasswordForRetrieveRequest, serializes it into body, and sets the url and
 * headers. parseJsonToObject returns the response data string, or null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class ModifyStudentPassportPasswordForRetrieveApi extends BaseApi {

    public ModifyStudentPassportPasswordForRetrieveApi(String phoneNumber, String newPassword
            , String newPasswordAgain) {
        url = ApiConstant.HOST + "studentPassport/modifyStudentPassportPasswordForRetrieve";

        ModifyStudentPassportPasswordForRetrieveRequest request = new ModifyStudentPassportPasswordForRetrieveRequest();
        request.setPhoneNumber(phoneNumber);
        request.setNewPassword(newPassword);
        request.setNewPasswordAgain(newPasswordAgain);

        headMap.put("Content-Type", "application/json");
        // The md5 input is phoneNumber followed by newPassword with no separator. For example,
        // "555" and "abc" give getMD5("555abc"). newPasswordAgain is not included.
        headMap.put("md5", getMD5(phoneNumber+newPassword));
        body = GsonImpl.GsonString(request);
    }


    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // Empty data maps to null; any other text is returned as it came.
        return StringUtils.isEmpty(data) ? null : data;
    }


    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }


    /**
     * Its three field names become the JSON keys of the body. The new password and its
     * confirmation are both sent, and no local check compares them.
     */
    public static class ModifyStudentPassportPasswordForRetrieveRequest {
        private String phoneNumber;
        //新密码
        private String newPassword;
        //再次确认密码
        private String newPasswordAgain;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getNewPassword() {
            return newPassword;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }

        public String getNewPasswordAgain() {
            return newPasswordAgain;
        }

        public void setNewPasswordAgain(String newPasswordAgain) {
            this.newPasswordAgain = newPasswordAgain;
        }
    }
}
