/*
 * Fetches the list of textbook grades from textbook/grade/list on HOST_URL. The request has no
 * parameters, so getMD5 receives an empty string for the md5 header. Non-empty data becomes a list
 * of TeachingGrade through Gson, empty data yields null, and the object parser always returns
 * null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.TeachingGrade;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class TeachingGradeListApi extends BaseApi {
    public TeachingGradeListApi() {
        super();
        url = ApiConstant.HOST_URL + "textbook/grade/list";
        headMap.put("md5", getMD5(""));
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }

    @Override
    public List<TeachingGrade> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data, TeachingGrade.class);
    }
}
