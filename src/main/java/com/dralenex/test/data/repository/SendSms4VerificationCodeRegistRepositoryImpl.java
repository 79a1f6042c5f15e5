/*
 * Builds a SendSms4VerificationCodeRegistApi request from the SMS token and mobile number and
 * calls its postBody with the caller's callback, so any result or error reaches the caller only
 * through that callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.SendSms4VerificationCodeRegistApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.SendSms4VerificationCodeRegistRepository;

public class SendSms4VerificationCodeRegistRepositoryImpl implements SendSms4VerificationCodeRegistRepository{
    BaseApi baseApi;

    @Override
    public void sendSms4VerificationCodeRegist(String smsToken, String mobileNo, GetDataCallBack callBack) {
        BaseApi api = new SendSms4VerificationCodeRegistApi(smsToken, mobileNo);
        api.postBody(callBack);
    }
}
