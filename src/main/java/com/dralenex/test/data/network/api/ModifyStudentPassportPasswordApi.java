/*
 * Changes a student passport's password by sending the passport id, the old password and the new
 * password twice. The constructor sets the url and headers, then builds a
 * ModifyStudentPassportPasswordRequest and serializes it into body. parseJsonToObject returns the
 * response data string unchanged, or null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class ModifyStudentPassportPasswordApi extends BaseApi {

    public ModifyStudentPassportPasswordApi(String studentPassportId, String oldPassword, String newPassword
    , String newPasswordAgain) {
        url = ApiConstant.HOST + "studentPassport/modifyStudentPassportPassword";
        headMap.put("Content-Type", "application/json");
        // getMD5 receives studentPassportId followed directly by newPassword. For example, "1001"
        // plus "abc" gives "1001abc". oldPassword and newPasswordAgain are left out of the header
        // value.
        headMap.put("md5", getMD5(studentPassportId + newPassword));
        ModifyStudentPassportPasswordRequest request = new ModifyStudentPassportPasswordRequest();
        request.setStudentPassportId(studentPassportId);
        request.setOldPassword(oldPassword);
        request.setNewPassword(newPassword);
        request.setNewPasswordAgain(newPasswordAgain);
        body = GsonImpl.GsonString(request);
    }


    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // The response is not parsed into a model, so callers get the raw data text.
        return StringUtils.isEmpty(data) ? null : data;
    }


    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    /**
     * Gson serializes the package-private password fields and the private studentPassportId alike.
     * All four names appear as JSON keys in the body.
     */
    public static class ModifyStudentPassportPasswordRequest {

        String oldPassword;
        String newPassword;
        String newPasswordAgain;

        private String studentPassportId;

        public String getOldPassword() {
            return oldPassword;
        }

        public void setOldPassword(String oldPassword) {
            this.oldPassword = oldPassword;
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

        public String getStudentPassportId() {
            return studentPassportId;
        }

        public void setStudentPassportId(String studentPassportId) {
            this.studentPassportId = studentPassportId;
        }

    }
}
