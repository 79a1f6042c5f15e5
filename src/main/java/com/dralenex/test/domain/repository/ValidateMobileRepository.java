/*
 * Declares an asynchronous check on a phone number, with the answer delivered through a raw
 * GetDataCallBack.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

public interface ValidateMobileRepository {
    void validateMobile(String phoneNumber, GetDataCallBack callBack);
}
