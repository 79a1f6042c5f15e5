/*
 * Declares a void request for a registration SMS code by password type and phone.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述: 获取验证码
 */
public interface SendSms4VerificationCodeRegistRepository {
    void sendSms4VerificationCodeRegist(String passwordType, String phone, GetDataCallBack getDataCallBack);

}
