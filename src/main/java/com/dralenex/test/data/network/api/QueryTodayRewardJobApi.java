/*
 * Asks for today's reward job of a passport and maps the reply to a TodayRewardJob, or to null
 * when the data is empty. The passport id is both the one parameter in maps and the md5 input. The
 * request uses the HOST_URL base and carries a JSON Content-Type header.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.MessageTitle;
import com.dralenex.test.domain.model.TodayRewardJob;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
* @Description:查询今日任务
*/
public class QueryTodayRewardJobApi extends BaseApi {

    public QueryTodayRewardJobApi(String passportId) {
        super();

        url = ApiConstant.HOST_URL + "reward/queryTodayRewardJob";
        headMap.put("Content-Type","application/json");
        maps.put("passportId",passportId);
        headMap.put("md5",getMD5(passportId));
    }


    @Override
    public List<MessageTitle> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public TodayRewardJob parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data,TodayRewardJob.class);
    }
}
