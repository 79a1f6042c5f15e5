/*
 * Logs a student in by passing loginNamePhone and psw unchanged to a StudentPassportLoginApi and
 * calling postBody, so the PassportLogin result or the error reaches the caller only through the
 * callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.StudentPassportLoginApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.PassportLogin;
import com.dralenex.test.domain.repository.StudentPassportLoginRepository;

public class StudentPassportLoginRepositoryImpl implements StudentPassportLoginRepository{

    @Override
    public void studentPassportLogin(String loginNamePhone, String psw, GetDataCallBack<PassportLogin> getDataCallBack) {
        BaseApi baseApi = new StudentPassportLoginApi(loginNamePhone,psw);
        baseApi.postBody(getDataCallBack);
    }
}
