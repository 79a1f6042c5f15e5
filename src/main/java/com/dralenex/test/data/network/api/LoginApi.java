/*
 * Logs a student in at student/login. The user name goes into maps under the key studentCode along
 * with the password, and the md5 header is computed over the user name followed by the password.
 * The response data is parsed into a Student, or null when empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.Student;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class LoginApi extends BaseApi {

    public LoginApi(String userName, String password) {
        maps.put("studentCode", userName);
        maps.put("password", password);
        this.url = ApiConstant.HOST + "student/login";
        headMap.put("md5", getMD5(userName + password));
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public Student parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data, Student.class);
    }

}
