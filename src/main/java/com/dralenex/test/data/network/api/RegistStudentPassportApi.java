/*
 * Registers a student passport from a mobile number and password and parses the reply into a
 * StudentPassport. The constructor puts both values into the nested request holder, serializes it
 * as the JSON body and sets a JSON Content-Type header. Only the mobile number is the md5 input,
 * and empty reply data gives null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.StudentPassport;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * @Description:注册接口
 */
public class RegistStudentPassportApi extends BaseApi {

    public RegistStudentPassportApi(String mobile,String password ) {
        super();
        url = ApiConstant.HOST + "studentPassport/registStudentPassport";
        headMap.put("Content-Type","application/json");
        headMap.put("md5",getMD5(mobile));

        RegistStudentPassportRequest request = new RegistStudentPassportRequest();
        request.setMobile(mobile);
        request.setPassword(password);

        body = GsonImpl.GsonString(request);
    }


    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public StudentPassport parseJsonToObject(Response response) throws Exception {
       String data =  response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data,StudentPassport.class);
    }

    /**
     * Holder serialized as the request body; its field names are the JSON keys under Gson's
     * default naming.
     */
    public static class RegistStudentPassportRequest {

        /**
         * 手机号
         */
        private String mobile;
        /**
         * 密码
         */
        private String password;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
