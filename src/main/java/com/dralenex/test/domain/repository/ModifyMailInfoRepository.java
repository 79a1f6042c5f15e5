/*
 * Declares one void mail-info edit that takes account, code, domain, email, stuemail, login type
 * and student id, all as Strings.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述: 编辑邮箱信息
 */
public interface ModifyMailInfoRepository {
    void getModifyMailInfo(String account, String code, String domain,  String email, String logintype, String studentId, String stuemail, GetDataCallBack getDataCallBack);
}
