/*
 * Declares a void registration by phone and verification code whose StudentPassport result arrives
 * through the callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.StudentPassport;

/**
 * 描述: 验证码注册；登陆；获取验证码；
 */
public interface RegistStudentPassportRepository {

    void registStudentPassport(String phone, String verificationCode, GetDataCallBack<StudentPassport> getDataCallBack);
}
