/*
 * Asks whether the student with the given passport id has rewards not yet obtained, sending the id
 * in maps and as the md5 input to reward/existsNotObtainReward.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class ExistsNotObtainRewardApi extends BaseApi {

    public ExistsNotObtainRewardApi(String studentPassportId) {
        this.url = ApiConstant.HOST + "reward/existsNotObtainReward";
        maps.put("passportId", studentPassportId);
        headMap.put("Content-Type", "application/json");
        headMap.put("md5", getMD5(studentPassportId));
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        // The response data is returned raw rather than parsed, with empty data turned into null,
        // so callers must read the string themselves.
        String data = response.getData();
        data = StringUtils.isEmpty(data) ? null : data;
        return data;
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }
}
