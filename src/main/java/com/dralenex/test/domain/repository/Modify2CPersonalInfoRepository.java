/*
 * Declares one void update of a C-side profile that passes every field as a String, age included,
 * with an untyped callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述:修改C端个人信息
 */
public interface Modify2CPersonalInfoRepository {

    void getModify2CPersonalInfo(String studentId, String age, String errCount, String headerPic, String personalmotto, String sex, String studentName, GetDataCallBack getDataCallBack);
}
