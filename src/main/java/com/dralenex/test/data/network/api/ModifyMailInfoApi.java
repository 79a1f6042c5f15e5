/*
 * Sends a student's delivery address. Headers get a JSON content type and an md5 value from
 * studentId, and the receiver, phone, region names and address are serialised into body. The
 * reply's data comes back unparsed, or null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 修改收货地址
 */
public class ModifyMailInfoApi extends BaseApi {

    public ModifyMailInfoApi(String studentId, String receiver, String telephone, String provinceName,
                             String cityName, String districtName, String address) {
        super();
        url = ApiConstant.HOST + "usercenter/modifyMailInfo";
        headMap.put("Content-Type", "application/json");
        headMap.put("md5", getMD5(studentId));
        ModifyMailInfoRequest request = new ModifyMailInfoRequest();
        request.studentId = studentId;
        request.receiver = receiver;
        request.telephone = telephone;
        // Province, city and district are sent as names here, unlike the id fields of
        // Modify2CPersonalInfoApi.
        request.provinceName = provinceName;
        request.cityName = cityName;
        request.districtName = districtName;
        request.address = address;
        body = GsonImpl.GsonString(request);
    }

    /**
     * Returns the data string untouched; an empty one becomes null, so callers can test for null
     * alone.
     */
    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : data;
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    public static class ModifyMailInfoRequest {
        String studentId;
        //收货人
        String receiver;
        String telephone;
        String provinceName;
        String cityName;
        String districtName;
        //详细地址
        String address;
    }
}
