/*
 * Declares a void registration code check by password type and phone; any result comes back
 * through the untyped callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述:注册验证码校验
 * 注册接口
 */
public interface CheckVerificationCodeForRegistRepository {
    void checkVerificationCodeForRegist(String passwordType, String phone, GetDataCallBack getDataCallBack);
}
