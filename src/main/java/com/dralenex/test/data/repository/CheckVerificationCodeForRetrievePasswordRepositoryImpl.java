/*
 * Checks an SMS verification code during password retrieval, building a
 * CheckVerificationCodeForRetrievePasswordApi from the SMS token and code for each call and
 * issuing it through BaseApi.postBody with the given callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.CheckVerificationCodeForRetrievePasswordApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.CheckVerificationCodeForRetrievePasswordRepository;

public class CheckVerificationCodeForRetrievePasswordRepositoryImpl implements CheckVerificationCodeForRetrievePasswordRepository{
    BaseApi baseApi;
    @Override
    public void checkVerificationCodeForRetrievePassword(String smsToken, String verificationCode, GetDataCallBack callBack) {
        // A new request object per call, so nothing carries over between checks.
        BaseApi api = new CheckVerificationCodeForRetrievePasswordApi(smsToken, verificationCode);
        api.postBody(callBack);
    }
}
