/*
 * Changes the password a student uses for a merchant account. The constructor copies all six
 * arguments into a ModifyMerchantPasswordRequest, serializes it with GsonImpl into body, and then
 * sets the url and headers. parseJsonToObject returns the response data string as is. Both the old
 * password and the repeated new password go out in the body, and nothing here compares them
 * locally.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class ModifyMerchantPasswordApi extends BaseApi {

    public ModifyMerchantPasswordApi(String studentPassportId, String merchantId, String studentIdinMerchant, String oldPassword, String newPassword
    , String newPasswordAgain) {
        url = ApiConstant.HOST + "studentPassport/modifyMerchantPassword";

        ModifyMerchantPasswordRequest request = new ModifyMerchantPasswordRequest();
        request.setStudentPassportId(studentPassportId);
        request.setMerchantId(merchantId);
        request.setStudentIdinMerchant(studentIdinMerchant);
        request.setOldPassword(oldPassword);
        request.setNewPassword(newPassword);
        request.setNewPasswordAgain(newPasswordAgain);

        headMap.put("Content-Type", "application/json");
        // The md5 input is the passport id followed directly by the new password. For example,
        // "1001" and "abc" give getMD5("1001abc"). merchantId, studentIdinMerchant and oldPassword
        // are not part of it.
        headMap.put("md5", getMD5(studentPassportId+ newPassword));
        body = GsonImpl.GsonString(request);
    }


    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // Empty data becomes null; any other data is returned verbatim without parsing.
        return StringUtils.isEmpty(data) ? null : data;
    }


    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    /**
     * Gson serializes these package-private fields by name, so all six names form the JSON keys of
     * the body.
     */
    public static class ModifyMerchantPasswordRequest {
        String studentPassportId;
        String merchantId;
        String studentIdinMerchant;
        String oldPassword;
        String newPassword;
        String newPasswordAgain;

        public String getStudentPassportId() {
            return studentPassportId;
        }

        public void setStudentPassportId(String studentPassportId) {
            this.studentPassportId = studentPassportId;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getStudentIdinMerchant() {
            return studentIdinMerchant;
        }

        public void setStudentIdinMerchant(String studentIdinMerchant) {
            this.studentIdinMerchant = studentIdinMerchant;
        }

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
    }
}
