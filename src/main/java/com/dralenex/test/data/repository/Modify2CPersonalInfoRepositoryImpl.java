/*
 * Sends a personal-info update by packing the passport id, name, gender, birthday and the three
 * region ids into one request object and posting it with the caller's callback. A new request is
 * built on each call, and the outcome reaches the caller only through that callback.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.Modify2CPersonalInfoApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.Modify2CPersonalInfoRepository;

public class Modify2CPersonalInfoRepositoryImpl implements Modify2CPersonalInfoRepository {
    BaseApi baseApi;
    @Override
    public void getModify2CPersonalInfo(String studentPassportId, String name, String gender, String birthday,
                                        String provinceId, String cityId, String districtId,
                                        GetDataCallBack callBack) {
        BaseApi api=new Modify2CPersonalInfoApi(studentPassportId,name,gender,birthday,provinceId,cityId,districtId);
        api.postBody(callBack);
    }

}
