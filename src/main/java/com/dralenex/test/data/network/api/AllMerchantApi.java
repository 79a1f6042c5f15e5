/*
 * Fetches every merchant with a GET to studentPassport/queryAllMerchant and turns the data array
 * into MerchantInfo objects. It is meant for getList, because parseJsonToObject always returns
 * null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.MerchantInfo;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 全部学校(机构)列表
 */
public class AllMerchantApi extends BaseApi {

    public AllMerchantApi() {
        super();
        url = ApiConstant.HOST + "studentPassport/queryAllMerchant";
        // There are no parameters to sign, so the md5 header is the digest of the empty string.
        headMap.put("md5", getMD5(""));
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }

    @Override
    public List<MerchantInfo> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        // Empty data gives null rather than an empty list, and that null is what onSuccess
        // receives.
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data, MerchantInfo.class);
    }
}
