/*
 * Fetches regions filtered by province, city and district ids plus a selectColumn value, using
 * getList so the results arrive as a list.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.RegionlinkageApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.Region;
import com.dralenex.test.domain.repository.RegionlinkageRepository;

public class RegionlinkageRepositoryImpl implements RegionlinkageRepository {
    BaseApi baseApi;
    @Override
    public void getRegion(String provinceId, String cityId, String districtId, String selectColumn,
                          GetDataCallBack<Region> callBack) {
        // Each call stores its new request in the field, replacing the previous one, so the field
        // holds only the most recent request.
        baseApi=new RegionlinkageApi(provinceId, cityId, districtId, selectColumn);
        baseApi.getList(callBack);
    }
}
