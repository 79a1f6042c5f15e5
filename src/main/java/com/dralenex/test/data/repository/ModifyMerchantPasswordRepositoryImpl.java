/*
 * Posts a password change for a student's account at one merchant. The account is identified by
 * passport id, merchant id and the student's id at that merchant, and the caller's callback
 * receives the response.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ModifyMerchantPasswordApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.ModifyMerchantPasswordRepository;

public class ModifyMerchantPasswordRepositoryImpl implements ModifyMerchantPasswordRepository {
    BaseApi baseApi;

    @Override
    public void getModifyMerchantPassword(String studentPassportId, String merchantId, String studentIdinMerchant,
                                          String oldPassword, String newPassword, String newPasswordAgain,
                                          GetDataCallBack callBack) {
        // Both new-password fields are forwarded exactly as given. No comparison between them or
        // with the old password is made here, so this method does not catch a mismatch.
        BaseApi api=new ModifyMerchantPasswordApi(studentPassportId, merchantId, studentIdinMerchant, oldPassword,
        newPassword, newPasswordAgain);
        api.postBody(callBack);
    }
}
