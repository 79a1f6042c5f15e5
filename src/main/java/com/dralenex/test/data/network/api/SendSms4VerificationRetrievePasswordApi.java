/*
 * Sends a request to sms/sendSms4VerificationRetrievePassword. The constructor sets a JSON
 * Content-Type and an md5 header derived from the SMS token, then serializes the phone number and
 * token into the JSON body through the nested request bean. The reply's data string is returned as
 * is, except that empty data becomes null. List parsing is not used and returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class SendSms4VerificationRetrievePasswordApi extends BaseApi {
    public SendSms4VerificationRetrievePasswordApi(String smsToken,String phoneNumber) {
        super();
        url = ApiConstant.HOST + "sms/sendSms4VerificationRetrievePassword";
        SendSms4VerificationRetrievePassword request = new SendSms4VerificationRetrievePassword();
        request.setSmsToken(smsToken);
        request.setPhoneNumber(phoneNumber);
        headMap.put("Content-Type", "application/json");
        // The md5 header covers only smsToken; the phone number does not feed getMD5.
        headMap.put("md5", getMD5(smsToken));
        body = GsonImpl.GsonString(request);
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        if(StringUtils.isEmpty(data)){
            data = null;
        }
        return data;
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    public static class SendSms4VerificationRetrievePassword {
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
