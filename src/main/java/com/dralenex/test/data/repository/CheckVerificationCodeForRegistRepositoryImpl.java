/*
 * Checks an SMS verification code during registration: each call builds a
 * CheckVerificationCodeForRegistApi from the SMS token and the code and issues it through
 * BaseApi.postBody, and the server's answer goes to the given callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.CheckVerificationCodeForRegistApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.CheckVerificationCodeForRegistRepository;

public class CheckVerificationCodeForRegistRepositoryImpl implements CheckVerificationCodeForRegistRepository {
    BaseApi baseApi;
    public CheckVerificationCodeForRegistRepositoryImpl() {

    }

    @Override
    public void checkVerificationCodeForRegist(String smsToken, String verificationCode, GetDataCallBack callBack) {
        BaseApi api = new CheckVerificationCodeForRegistApi(smsToken, verificationCode);
        api.postBody(callBack);
    }
}
