/*
 * Implements account login by building a LoginApi from the user name and password and issuing it
 * through BaseApi.get, so the result reaches the caller's callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.LoginApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.UserAccount;
import com.dralenex.test.domain.repository.AccountRepository;

public class AccountRepositoryImpl implements AccountRepository {
    /**
     * Holds the request of the latest login; each call replaces it.
     */
    BaseApi baseApi;
    @Override
    public void registerAccount(UserAccount info) {

    }

    @Override
    public void login(String userName, String password, GetDataCallBack callBack) {
        baseApi = new LoginApi(userName, password);
        baseApi.get(callBack);
    }
}
