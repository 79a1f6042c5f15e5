/*
 * Claims a reward job by its id. The constructor puts rewardJobId into maps, derives the md5
 * header from it alone, and builds the url on HOST_URL. parseJsonToObject returns the response
 * data text unparsed, or null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class ObtainRewardApi  extends BaseApi{

    public ObtainRewardApi(String rewardJobId){

        url = ApiConstant.HOST_URL +"reward/obtainReward";
        maps.put("rewardJobId", rewardJobId);
        headMap.put("Content-Type","application/json");
        headMap.put("md5", getMD5(rewardJobId));
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : data;
    }

    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }
}
