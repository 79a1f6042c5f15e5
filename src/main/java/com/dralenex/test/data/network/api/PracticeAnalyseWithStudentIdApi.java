/*
 * Fetches practice statistics for one student. The studentId is placed in maps and passed to
 * getMD5 for the md5 header, and the url is built on HOST_URL. parseJsonToObject deserializes the
 * response data into a single PracticeAnalyseWithStudentId, or returns null when it is empty.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.PracticeAnalyseWithStudentId;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 描述 ： 得到上次作业总得分、上次练习时间和练习次数
 */
public class PracticeAnalyseWithStudentIdApi extends BaseApi  {

    public PracticeAnalyseWithStudentIdApi(String studentId){

        maps.put("studentId", studentId);
        url = ApiConstant.HOST_URL +"practice/practiceAnaylse/getPracticeAnalyseWithStudentId";
        headMap.put("md5", getMD5(studentId));
    }

    @Override
    public PracticeAnalyseWithStudentId parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // Results arrive only through this single-object parse, since parseJsonToList returns
        // null.
        return StringUtils.isEmpty(data) ? null : GsonImpl.GsonToBean(data, PracticeAnalyseWithStudentId.class);
    }

    @Override
    public List<PracticeAnalyseWithStudentId> parseJsonToList(Response response) throws Exception {
        return null;
    }


}
