/*
 * Declares one void mail-info lookup by student id with an untyped callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述: 绑定邮箱账户后，查询信息
 */
public interface MailInfoRepository {

    void getMailInfo(String studentId, GetDataCallBack getDataCallBack);
}
