/*
 * Fetches the practice paper for the improvement flow from
 * studentErrorPractice/queryErrorPractice, sending an IntelligentPaperApiInfo JSON body and
 * parsing the response data into a single Paper.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.data.network.api.model.IntelligentPaperApiInfo;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 我要提升里的试卷获取
 */
public class IntelligentPaperApi extends BaseApi {
    public IntelligentPaperApi(String questionId, String knowledgePointId, String studentId) {
        this.url = ApiConstant.HOST + "studentErrorPractice/queryErrorPractice";
        // The md5 input is joined as questionId, knowledgePointId, studentId, but the
        // IntelligentPaperApiInfo constructor takes questionId, studentId, knowledgePointId. Keep
        // each order as it is when editing either line.
        headMap.put("md5", getMD5(questionId + knowledgePointId + studentId));
        this.body = GsonImpl.GsonString(new IntelligentPaperApiInfo(questionId, studentId,
                knowledgePointId));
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
