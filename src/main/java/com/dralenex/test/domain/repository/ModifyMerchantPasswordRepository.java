/*
 * Declares a void admin password change carrying token, password, password_pre, student id, type
 * and ts, with an untyped callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述:C端 管理员修改密码
 */
public interface ModifyMerchantPasswordRepository {
    void getModifyMerchantPassword(String token, String password, String studentId,String password_pre,String type,String ts, GetDataCallBack getDataCallBack);

}
