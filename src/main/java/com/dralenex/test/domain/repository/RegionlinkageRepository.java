/*
 * Declares a void region lookup by district id, live type, method and needChild, all passed as
 * Strings.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.Region;

/**
 * 描述: 联动显示地区接口
 */

public interface RegionlinkageRepository {

    void getRegion(String districtId, String liveType, String method, String needChild, GetDataCallBack<Region> callBack);
}
