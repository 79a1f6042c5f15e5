/*
 * Merchant access over the network: listing all merchants, logging a student into a merchant, and
 * reading which merchants a passport is bound to. Each method builds one request object; getList
 * is used where the reply is a list, postBody for the single login result.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.AllMerchantApi;
import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.MerchantLoginApi;
import com.dralenex.test.data.network.api.StudentBindMerchantInfoApi;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.MerchantInfo;
import com.dralenex.test.domain.repository.MerchantRepository;

public class MerchantRepositoryImpl implements MerchantRepository {
    @Override
    public void getAllMerchant(GetDataCallBack<MerchantInfo> getDataCallBack) {
        BaseApi baseApi = new AllMerchantApi();
        baseApi.getList(getDataCallBack);
    }

    /**
     * The four login strings go into MerchantLoginApi unchanged and are posted; the callback
     * receives one StudentInMerchant.
     */
    @Override
    public void login(String tag, String studentPassportId, String studentIdinMerchant, String studentPasswordinMerchant,
                      GetDataCallBack<StudentInMerchant> getDataCallBack) {
        BaseApi baseApi = new MerchantLoginApi(tag, studentPassportId, studentIdinMerchant, studentPasswordinMerchant);
        baseApi.postBody(getDataCallBack);
    }

    /**
     * Bindings come back through getList, so the StudentInMerchant callback receives a list.
     */
    @Override
    public void getStudentBindMerchant(String passportId, GetDataCallBack<StudentInMerchant> getDataCallBack) {
        BaseApi baseApi = new StudentBindMerchantInfoApi(passportId);
        baseApi.getList(getDataCallBack);
    }
}
