/*
 * Checks a mobile number by building a ValidateMobileIsRegistApi and calling get with the caller's
 * callback. It implements the same ValidateMobileRepository interface as
 * ValidateMobileRepositoryImpl but builds a different Api class.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ValidateMobileIsRegistApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.ValidateMobileRepository;

public class ValidateMobileIsRegistRepositoryImpl implements ValidateMobileRepository{
    BaseApi baseApi;
    @Override
    public void validateMobile(String mobile,final GetDataCallBack callBack) {
        BaseApi api = new ValidateMobileIsRegistApi(mobile);
        api.get(callBack);
    }
}
