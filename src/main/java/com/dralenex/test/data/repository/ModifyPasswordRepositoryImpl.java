/*
 * Posts a password change keyed by student id. The old password and the new one typed twice go
 * into a new request object, and the caller's callback receives the result; this method checks or
 * compares none of the values.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ModifyPasswordApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.ModifyPasswordRepository;

public class ModifyPasswordRepositoryImpl implements ModifyPasswordRepository {
    BaseApi baseApi;
    @Override
    public void getModifyPassword(String studentId, String oldPassword, String newPassword, String newPasswordAgain,
                                  GetDataCallBack callBack) {
        BaseApi api=new ModifyPasswordApi(studentId, oldPassword, newPassword, newPasswordAgain);
        api.postBody(callBack);
    }
}
