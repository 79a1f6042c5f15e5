/*
 * Reads a student's level information from experience/queryLevelInfo, sending studentId in maps
 * and using it alone for the md5 header. No level value is sent. Non-empty data is parsed into one
 * UpdateLevelInfo, empty data gives null, and the list parser always returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.UpdateLevelInfo;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class UpdateLevelApi extends BaseApi {
    public UpdateLevelApi(String studentId) {
        super();
        maps.put("studentId",studentId);
        url = ApiConstant.HOST + "experience/queryLevelInfo";
        headMap.put("md5", getMD5(studentId));
    }

    @Override
    public List<UpdateLevelInfo> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public UpdateLevelInfo parseJsonToObject(Response response) throws Exception {
        UpdateLevelInfo value = null;
        String data = response.getData();
        if(!StringUtils.isEmpty(data)){
            value = GsonImpl.GsonToBean(data, UpdateLevelInfo.class);
        }
        return value;
    }
}
