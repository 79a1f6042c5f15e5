package com.dralenex.test.domain.repository;

import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.MerchantInfo;

/**
 * 描述:机构接口
 */
public interface MerchantRepository {

    /**
     *  登陆接口
     * @param account
     * @param password
     * @param loginType
     * @param deviceId
     * @param getDataCallBack
     */
     void login(String account, String password, String loginType, String deviceId, GetDataCallBack<StudentInMerchant> getDataCallBack);

    /**
     * 获取机构信息
     * @param getDataCallBack
     */
     void getAllMerchant(GetDataCallBack<MerchantInfo> getDataCallBack);

    /**
     检查用户绑定机构信息
     * @param studentId
     * @param getDataCallBack
     */
    void getStudentBindMerchant(String studentId,GetDataCallBack<StudentInMerchant> getDataCallBack);
}
