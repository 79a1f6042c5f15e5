/*
 * Posts a password reset for a student passport found by phone number rather than by passport id,
 * so no old password is needed. The new password and its repeat are forwarded as given inside a
 * new request object, and the caller's callback gets the response.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ModifyStudentPassportPasswordForRetrieveApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.ModifyStudentPassportPasswordForRetrieveRepository;

public class ModifyStudentPassportPasswordForRetrieveRepositoryImpl implements ModifyStudentPassportPasswordForRetrieveRepository {

    BaseApi baseApi;

    @Override
    public void modifyStudentPassportPasswordForRetrieve(String phoneNumber, String newPassword,
                                                         String newPasswordAgain, GetDataCallBack callBack) {
        BaseApi api=new ModifyStudentPassportPasswordForRetrieveApi(phoneNumber, newPassword, newPasswordAgain);
        api.postBody(callBack);
    }
}
