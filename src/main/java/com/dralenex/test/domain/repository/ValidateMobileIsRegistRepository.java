/*
 * Declares an asynchronous check on a phone number, answered through a raw, untyped
 * GetDataCallBack.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

public interface ValidateMobileIsRegistRepository {
    void validateMobileIsRegist(String phoneNumber, GetDataCallBack callBack);
}
