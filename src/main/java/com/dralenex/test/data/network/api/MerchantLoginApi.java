/*
 * Binds a merchant account to a student passport. The constructor packs the four arguments into a
 * MerchantLoginApiInfo, serializes it with GsonImpl into body, and sets the url and headers.
 * parseJsonToObject turns the response data into a StudentInMerchant.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.data.network.api.model.MerchantLoginApiInfo;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class MerchantLoginApi extends BaseApi {

    public MerchantLoginApi(String tag, String studentPassportId, String studentIdinMerchant, String studentPasswordinMerchant) {
        MerchantLoginApiInfo merchantLoginApiInfo = new MerchantLoginApiInfo(tag, studentPassportId, studentIdinMerchant, studentPasswordinMerchant);
        url = ApiConstant.HOST + "studentPassport/bindMerchantToPassport";
        // The md5 header is derived from studentIdinMerchant alone. The password, passport id and
        // tag do not affect it.
        headMap.put("md5",getMD5(studentIdinMerchant));
        headMap.put("Content-Type","application/json");

        body = GsonImpl.GsonString(merchantLoginApiInfo);
    }

    @Override
    public StudentInMerchant parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // Empty data yields null instead of being handed to Gson, so callers must handle a missing
        // StudentInMerchant.
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data, StudentInMerchant.class);
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }
}
