/*
 * Prepares a studentPassport/validateMobileIsRegist request asking whether a mobile number is
 * already registered; the number goes in the mobile parameter and its getMD5 value in the md5
 * header.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 校验手机号是否已注册
 */
public class ValidateMobileIsRegistApi extends BaseApi {

    public ValidateMobileIsRegistApi(String mobile) {
        super();
        url = ApiConstant.HOST + "studentPassport/validateMobileIsRegist";
        headMap.put("md5",getMD5(mobile));
        maps.put("mobile",mobile);
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();

        // Empty data becomes null; any other reply is returned as the raw string, not parsed into
        // a model.
        data = StringUtils.isEmpty(data) ? null : data;
        return data;
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }
}
