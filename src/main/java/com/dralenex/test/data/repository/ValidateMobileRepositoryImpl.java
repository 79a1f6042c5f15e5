/*
 * Validates a mobile number by building a ValidateMobileApi and calling get with the caller's
 * callback. It shares ValidateMobileRepository with ValidateMobileIsRegistRepositoryImpl and
 * differs only in the Api class it builds.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ValidateMobileApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.ValidateMobileRepository;

public class ValidateMobileRepositoryImpl implements ValidateMobileRepository{
    BaseApi baseApi;
    @Override
    public void validateMobile(String mobile, final GetDataCallBack callBack) {
        BaseApi api = new ValidateMobileApi(mobile);
        api.get(callBack);
    }
}
