/*
 * Posts an SMS token and the code the user entered to sms/checkVerificationCodeForRegist as JSON.
 * Only the single-object form is supported: parseJsonToObject returns the data string, or null
 * when it is empty, and parseJsonToList always returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 校验短信验证码
 */
public class CheckVerificationCodeForRegistApi extends BaseApi {

    public CheckVerificationCodeForRegistApi(String smsToken, String verificationCode) {
        super();
        url = ApiConstant.HOST + "sms/checkVerificationCodeForRegist";
        headMap.put("Content-Type", "application/json");
        // Only the token is signed. The verification code goes into the body but not into the md5
        // header.
        headMap.put("md5", getMD5(smsToken));
        body = GsonImpl.GsonString(new CheckVerificationCodeRequest(smsToken, verificationCode));
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // Empty data becomes null, so a success without data still calls onSuccess, just with
        // null.
        return StringUtils.isEmpty(data) ? null : data;
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    /**
     * Carries the token and the code that GsonImpl.GsonString serializes into the body.
     */
    public static class CheckVerificationCodeRequest {
        String smsToken;
        String verificationCode;

        public CheckVerificationCodeRequest(String smsToken, String verificationCode) {
            this.smsToken = smsToken;
            this.verificationCode = verificationCode;
        }
    }
}
