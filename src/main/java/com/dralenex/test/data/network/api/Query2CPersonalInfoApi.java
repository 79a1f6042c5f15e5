/*
 * Fetches one Query2CPersonalInfo for a student passport. The id is the single parameter in maps
 * and also the whole md5 input. Reply data is mapped to the model, or gives null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.Query2CPersonalInfo;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
* @Description:获取2c个人信息
*/
public class Query2CPersonalInfoApi extends BaseApi {

    public Query2CPersonalInfoApi(String studentPassportId) {
        super();
        maps.put("studentPassportId",studentPassportId);
        url = ApiConstant.HOST + "usercenter/query2CPersonalInfo";
        headMap.put("md5",getMD5(studentPassportId));
    }

    @Override
    public List<Query2CPersonalInfo> parseJsonToList(Response response) throws Exception {
        // Returns null for any response; only parseJsonToObject reads the reply.
        return null;
    }

    @Override
    public Query2CPersonalInfo parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data,Query2CPersonalInfo.class);
    }
}
