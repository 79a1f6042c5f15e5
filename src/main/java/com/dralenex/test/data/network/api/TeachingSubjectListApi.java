/*
 * Fetches the textbook subject list from textbook/subject/list on HOST_URL with no parameters, so
 * getMD5 receives an empty string. It works like the grade list request: non-empty data is parsed
 * by Gson into a list of TeachingSubject, empty data gives null, and parseJsonToObject always
 * returns null.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.TeachingSubject;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class TeachingSubjectListApi extends BaseApi {
    public TeachingSubjectListApi() {
        super();
        url = ApiConstant.HOST_URL + "textbook/subject/list";
        headMap.put("md5", getMD5(""));
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }

    @Override
    public List<TeachingSubject> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToList(data, TeachingSubject.class);
    }
}
