/*
 * Loads the banner list: a ListBannerApi with no parameters is issued through BaseApi.getList, so
 * the callback expects a list of ListBanner.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.ListBannerApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.ListBanner;
import com.dralenex.test.domain.repository.ListBannerRepository;

public class ListBannerRepositoryImpl implements ListBannerRepository {
    @Override
    public void getListBanner(GetDataCallBack<ListBanner> callBack) {
        BaseApi baseApi = new ListBannerApi();
        baseApi.getList(callBack);
    }
}
