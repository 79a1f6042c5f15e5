/*
 * Posts a student's mailing details (receiver, telephone, province, city and district names, and
 * street address) as one request. The request is built fresh on each call, and the caller's
 * callback is passed through unchanged. Region values travel here as names, not ids.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ModifyMailInfoApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.repository.ModifyMailInfoRepository;

public class ModifyMailInfoRepositoryImpl implements ModifyMailInfoRepository {
    BaseApi baseApi;
    @Override
    public void getModifyMailInfo(String studentId, String receiver, String telephone, String provinceName,
                                  String cityName, String districtName, String address, GetDataCallBack callBack) {
        BaseApi api=new ModifyMailInfoApi(studentId, receiver, telephone, provinceName, cityName, districtName, address);
        api.postBody(callBack);
    }
}
