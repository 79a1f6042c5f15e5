/*
 * Sends a phone number and an sms token to the registration verification-code endpoint. The
 * constructor fills the nested request with both values, sends it as a JSON body with a JSON
 * Content-Type header, and uses only smsToken as the md5 input. The reply data comes back as a
 * string, or null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * @Description: 短信验证码
 */
public class SendSms4VerificationCodeRegistApi extends BaseApi {

    public SendSms4VerificationCodeRegistApi(String smsToken,String phoneNumber ) {
        super();
        url = ApiConstant.HOST + "sms/sendSms4VerificationCodeRegist";

        SendSms4VerificationCodeRegistRequest request = new SendSms4VerificationCodeRegistRequest();

        request.setSmsToken(smsToken);
        request.setPhoneNumber(phoneNumber);

        headMap.put("Content-Type","application/json");
        // The phone number is not part of the md5 input, so two requests with the same token but
        // different numbers carry the same md5 value.
        headMap.put("md5",getMD5(smsToken));

        body = GsonImpl.GsonString(request);
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : data;
    }

    /**
     * Holder serialized as the request body; its field names are the JSON keys under Gson's
     * default naming.
     */
    public static class SendSms4VerificationCodeRegistRequest{
        private String phoneNumber;
        private String smsToken;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getSmsToken() {
            return smsToken;
        }

        public void setSmsToken(String smsToken) {
            this.smsToken = smsToken;
        }

    }
}
