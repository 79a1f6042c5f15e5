/*
 * Implements the retrieve-password SMS repository by wrapping the token and mobile number in a
 * SendSms4VerificationRetrievePasswordApi and calling postBody with the caller's callback,
 * creating a new request object on every call.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.SendSms4VerificationRetrievePasswordApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.SendSms4VerificationRetrievePasswordRepository;

public class SendSms4VerificationRetrievePasswordRepositoryImpl implements SendSms4VerificationRetrievePasswordRepository{
    BaseApi baseApi;
    @Override
    public void sendSms4VerificationRetrievePassword(String smsToken, String mobileNo, final GetDataCallBack callBack) {
        BaseApi api = new SendSms4VerificationRetrievePasswordApi(smsToken, mobileNo);
        api.postBody(callBack);
    }
}
