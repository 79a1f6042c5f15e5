/*
 * Declares a void password reset by phone that takes the new password and a type but no old
 * password.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述: 修改密码（找回密码）
 */
public interface ModifyStudentPassportPasswordForRetrieveRepository {

    void modifyStudentPassportPasswordForRetrieve(String phone, String newPassword, String type, GetDataCallBack getDataCallBack);
}
