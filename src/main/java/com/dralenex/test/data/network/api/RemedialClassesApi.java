/*
 * Fetches a student's unfinished make-up class sessions as a list of RemedialClass. The student id
 * is the one parameter in maps and the md5 input.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取学生未完成补课课次
 */
public class RemedialClassesApi extends BaseApi {

    public RemedialClassesApi(String studentId) {
        super();
        maps.put("studentId", studentId);
        url = ApiConstant.HOST+"regist/studentUnfinishClazzs";
        headMap.put("md5",getMD5(studentId));
    }

    @Override
    public List<RemedialClass> parseJsonToList(Response response) throws Exception {
        String data = response.getData();
        // Empty data yields a new empty list instead of null, so the result can be iterated
        // without a null check.
        return StringUtils.isEmpty(data) ? new ArrayList<>() : GsonImpl.GsonToList(data, RemedialClass.class);
    }

    @Override
    public <T> T parseJsonToObject(Response response) throws Exception {
        return null;
    }
}
