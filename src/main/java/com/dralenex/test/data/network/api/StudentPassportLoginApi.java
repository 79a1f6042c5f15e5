/*
 * Logs a student in through studentPassport/studentPassportLogin. The constructor packs loginName,
 * password and a fixed userType into a StudentPassportLoginRequest and serializes it as the JSON
 * body with a JSON Content-Type. Non-empty response data is turned by Gson into a PassportLogin,
 * and empty data into null.
 */
package com.dralenex.test.data.network.api;

import android.util.Log;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.PassportLogin;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class StudentPassportLoginApi extends BaseApi {
    public StudentPassportLoginApi(String loginName, String password) {
        super();
        url = ApiConstant.HOST + "studentPassport/studentPassportLogin";
        StudentPassportLoginRequest request = new StudentPassportLoginRequest();
        request.setLoginName(loginName);
        request.setPassword(password);
        // userType is always "0" here; the constructor offers no parameter to change it.
        request.setUserType("0");
        headMap.put("Content-Type", "application/json");
        // Only loginName feeds getMD5; the password is not part of the md5 header value.
        headMap.put("md5", getMD5(loginName));
        body =  GsonImpl.GsonString(request);
        Log.e("转换Json登录7777","md5:"+getMD5(loginName));
    }

    @Override
    public PassportLogin parseJsonToObject(Response response) throws Exception {
        PassportLogin value = null;
        String data = response.getData();
        if(!StringUtils.isEmpty(data)){
            value = GsonImpl.GsonToBean(data, PassportLogin.class);
        }
        return value;
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    public static class StudentPassportLoginRequest {
        private String loginName;
        private String password;
        private String userType;

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
