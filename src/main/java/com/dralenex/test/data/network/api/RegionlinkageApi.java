/*
 * Fetches administrative regions for a province, city and district cascade and parses them as a
 * list of Region. The four arguments go into maps as parameters, while the md5 header covers
 * selectColumn alone. Results come only from parseJsonToList, which yields null for empty data;
 * parseJsonToObject returns null for any response.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.Region;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 获取行政区域数据（省市区三级联动）
 */
public class RegionlinkageApi extends BaseApi {

    public RegionlinkageApi(String provinceId, String cityId,String districtId,String selectColumn) {
        super();
        url = ApiConstant.HOST + "usercenter/regionlinkage";
        // Only selectColumn is the md5 input, so requests that differ just in provinceId, cityId
        // or districtId carry the same md5 value.
        headMap.put("md5",getMD5(selectColumn));
        maps.put("provinceId",provinceId);
        maps.put("cityId",cityId);
        maps.put("districtId",districtId);
        maps.put("selectColumn",selectColumn);
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }

    @Override
    public List<Region> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data,Region.class);
    }

    /**
     * Holds the same four values the constructor puts in maps; the constructor fills maps directly
     * and does not build this holder.
     */
    public static class RegionlinkageRequest {

        /**
         * 省id
         */
        private String provinceId;
        /**
         * 市id
         */
        private String cityId;
        /**
         * 区id
         */
        private String districtId;
        /**
         * 查询列
         */
        private String selectColumn;

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getDistrictId() {
            return districtId;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public String getSelectColumn() {
            return selectColumn;
        }

        public void setSelectColumn(String selectColumn) {
            this.selectColumn = selectColumn;
        }
    }
}
