/*
 * Declares a void phone-and-password login whose PassportLogin result is passed to the callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.PassportLogin;

/**
 *登陆接口
 */
public interface StudentPassportLoginRepository {
    void studentPassportLogin(String phone,String password,GetDataCallBack<PassportLogin> getDataCallBack);
}
