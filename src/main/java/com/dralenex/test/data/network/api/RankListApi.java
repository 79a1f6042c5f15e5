/*
 * Fetches one page of practice-result ranks into a RankList. beginIndex and count pass through
 * maps as strings beside the practice id. Only studentLessonPracticeId is the md5 input, so
 * changing the page values leaves the md5 unchanged.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.RankList;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
* @Description:习题结果排名
*/
public class RankListApi extends BaseApi {

    public RankListApi(String studentLessonPracticeId,String beginIndex,String count) {
        super();
        maps.put("studentLessonPracticeId",studentLessonPracticeId);
        maps.put("beginIndex",beginIndex);
        maps.put("count",count);
        url = ApiConstant.HOST + "studentPracticeResult/ranks";
        headMap.put("md5",getMD5(studentLessonPracticeId));
    }

    @Override
    public List<RankList> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public RankList parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data,RankList.class);
    }
}
