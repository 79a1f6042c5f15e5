/*
 * Sends edited personal details for a student passport. The constructor sets the endpoint URL, a
 * JSON content type and an md5 header from studentPassportId, then serialises the seven arguments
 * into body. The response data comes back as a raw string, or null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 修改2c个人信息
 */
public class Modify2CPersonalInfoApi extends BaseApi {

    public Modify2CPersonalInfoApi(String studentPassportId, String name, String gender, String birthday,
                                   String provinceId, String cityId, String districtId) {
        super();
        url = ApiConstant.HOST + "usercenter/modify2CPersonalInfo";
        headMap.put("Content-Type", "application/json");
        // Only studentPassportId feeds getMD5, so changing the name, birthday or region fields
        // leaves the header unchanged.
        headMap.put("md5", getMD5(studentPassportId));
        Modify2CPersonalInfoRequest request = new Modify2CPersonalInfoRequest();
        request.studentPassportId = studentPassportId;
        request.name = name;
        request.gender = gender;
        request.birthday = birthday;
        request.provinceId = provinceId;
        request.cityId = cityId;
        request.districtId = districtId;
        body = GsonImpl.GsonString(request);
    }

    /**
     * Does no parsing: the caller gets the data text itself, and parseJsonToList always returns
     * null.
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

    public static class Modify2CPersonalInfoRequest {
        String studentPassportId;
        String name;
        //"1" 为男
        String gender;
        //yyyy-MM-dd
        String birthday;
        String provinceId;
        String cityId;
        String districtId;
    }
}
