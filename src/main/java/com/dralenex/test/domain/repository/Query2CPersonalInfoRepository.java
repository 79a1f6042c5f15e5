/*
 * Declares one void fetch of C-side personal info by user id, typed as Query2CPersonalInfo.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.Query2CPersonalInfo;

/**
 * 描述: 获取C端个人信息
 */
public interface Query2CPersonalInfoRepository {

    void getQuery2CPersonalInfo(String userId, GetDataCallBack<Query2CPersonalInfo> getDataCallBack);
}
