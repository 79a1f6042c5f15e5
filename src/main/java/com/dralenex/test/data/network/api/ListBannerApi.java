/*
 * Fetches the banner list from textbook/book/listBanner under HOST_URL. The request has no
 * parameters, so getMD5 is called on an empty string. parseJsonToList maps the response data to
 * ListBanner items and returns null when the data is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.ListBanner;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * Banner列表api封装
 */
public class ListBannerApi extends BaseApi {

    public ListBannerApi() {
        this.url = ApiConstant.HOST_URL + "textbook/book/listBanner";
        headMap.put("md5", getMD5(""));
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }

    @Override
    public List<ListBanner> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data, ListBanner.class);
    }
}
