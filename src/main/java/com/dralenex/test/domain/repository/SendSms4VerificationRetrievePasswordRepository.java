/*
 * Declares a void request for a password-retrieval SMS code with the same arguments as the
 * registration request.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述: 找回密码时的验证码
 */
public interface SendSms4VerificationRetrievePasswordRepository {
    void sendSms4VerificationRetrievePassword(String passwordType, String phone, GetDataCallBack getDataCallBack);

}
