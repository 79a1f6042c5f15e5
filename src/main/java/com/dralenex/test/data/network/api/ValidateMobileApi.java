/*
 * Prepares a studentPassport/validateMobile request for one mobile number, sent as the mobile
 * parameter with its getMD5 value as the md5 header.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 校验手机号
 */
public class ValidateMobileApi extends BaseApi {

    public ValidateMobileApi(String mobile) {
        super();
        url = ApiConstant.HOST + "studentPassport/validateMobile";
        headMap.put("md5",getMD5(mobile));
        maps.put("mobile",mobile);
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();

        // Empty data becomes null, so callers test for one 'no answer' value; any other reply is
        // returned as the raw string, unparsed.
        data = StringUtils.isEmpty(data) ? null : data;
        return data;
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }
}
