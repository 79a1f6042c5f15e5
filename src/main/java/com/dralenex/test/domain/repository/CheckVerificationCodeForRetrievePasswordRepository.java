/*
 * Declares a void verification-code check for password retrieval, taking password type and phone
 * and reporting through the untyped callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述: 找回密码验证码接口
 */
public interface CheckVerificationCodeForRetrievePasswordRepository {
    void checkVerificationCodeForRetrievePassword(String passwordType, String phone, GetDataCallBack getDataCallBack);

}
