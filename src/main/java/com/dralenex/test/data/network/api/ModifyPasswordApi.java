/*
 * Sends a password change for a student. The constructor sets the endpoint, a JSON content type
 * and an md5 header, then serialises the four arguments into body. The reply's data is returned as
 * a raw string, or null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 修改密码(旧版)
 */
public class ModifyPasswordApi extends BaseApi {

    public ModifyPasswordApi(String studentId, String oldPassword, String newPassword, String newPasswordAgain) {
        super();
        url = ApiConstant.HOST + "student/modifyPassword";
        headMap.put("Content-Type", "application/json");
        // The md5 input is studentId followed directly by newPassword, with no separator; for
        // example, "42" and "abc" give getMD5("42abc").
        headMap.put("md5", getMD5(studentId + newPassword));
        ModifyPasswordRequest request = new ModifyPasswordRequest();
        request.studentId = studentId;
        request.oldPassword = oldPassword;
        request.newPassword = newPassword;
        // newPasswordAgain is sent as given, and nothing here compares it with newPassword.
        request.newPasswordAgain = newPasswordAgain;
        body = GsonImpl.GsonString(request);
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : data;
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    public static class ModifyPasswordRequest {
        String studentId;
        String oldPassword;
        String newPassword;
        String newPasswordAgain;
    }
}
