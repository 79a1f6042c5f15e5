/*
 * Performs the daily sign-in for one student. The constructor puts studentId into maps, targets
 * studentAttendanceRecord/attendance, sets an md5 header over the id and adds a fixed source
 * header of 1. The response data becomes a DayToSign object, or null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.DayToSign;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 天天签到api封装
 */
public class DayToSignApi extends BaseApi {
    public DayToSignApi(String studentId) {
        maps.put("studentId", studentId);
        this.url = ApiConstant.HOST + "studentAttendanceRecord/attendance";
        headMap.put("md5", getMD5(studentId));
        headMap.put("source", "1");
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public DayToSign parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data, DayToSign.class);
    }
}
