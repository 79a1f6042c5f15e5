/*
 * Posts a password change for a student passport identified by its passport id, which takes the
 * old password plus the new one twice. The values go unchanged into a new request object, and the
 * outcome reaches the caller only through the callback passed in.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ModifyStudentPassportPasswordApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.ModifyStudentPassportPasswordRepository;

public class ModifyStudentPassportPasswordRepositoryImpl implements ModifyStudentPassportPasswordRepository {
    BaseApi baseApi;
    @Override
    public void getModifyStudentPassportPassword(String passportId, String oldPassword, String newPassword,
                                                 String newPasswordAgain, GetDataCallBack callBack) {
        BaseApi api=new ModifyStudentPassportPasswordApi(passportId, oldPassword, newPassword,
                newPasswordAgain);
        api.postBody(callBack);
    }
}
