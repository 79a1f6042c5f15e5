/*
 * Declares a void password change by phone that needs the old password alongside the new one and a
 * type.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述: 修改密码（旧密码）
 */
public interface ModifyStudentPassportPasswordRepository {

    void getModifyStudentPassportPassword(String oldPassword, String newPassword, String phone, String type, GetDataCallBack getDataCallBack);
}
