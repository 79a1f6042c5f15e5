/*
 * Loads one paper by studentLessonPracticeId. The id goes into maps and is also the only md5
 * input. parseJsonToObject deserializes the response data into a Paper, returning null when it is
 * empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 描述 ：  获得试卷的信息
 */
public class PaperApi extends BaseApi {

    public PaperApi(String studentLessonPracticeId){

        maps.put("studentLessonPracticeId", studentLessonPracticeId);
        // Builds on ApiConstant.HOST, not HOST_URL, and sets no Content-Type header, unlike the
        // requests that send a JSON body.
        url = ApiConstant.HOST + "studentLessonPractice/view";
        headMap.put("md5", getMD5(studentLessonPracticeId));
    }

    @Override
    public List<Paper> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public Paper parseJsonToObject(Response response) throws Exception {

        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data, Paper.class);
    }
}
