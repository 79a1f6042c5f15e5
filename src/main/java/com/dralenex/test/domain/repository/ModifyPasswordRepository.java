/*
 * Declares a void password change from the old password to the new one for a user id and type.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述: 修改密码（旧密码）
 */
public interface ModifyPasswordRepository {

    void getModifyPassword(String old_password, String new_password, String user_id,String type, GetDataCallBack getDataCallBack);
}
