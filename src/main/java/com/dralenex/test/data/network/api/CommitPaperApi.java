/*
 * Submits a finished paper. The constructor serializes the whole CommitPaper with Gson into a JSON
 * body for studentPracticeSubmit/add and sets an md5 header over its student lesson practice id.
 * parseJsonToObject returns only the practiceResultId field from the response data.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.CommitPaper;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;

/**
 * 提交试卷结果
 */
public class CommitPaperApi extends BaseApi {

    public CommitPaperApi(CommitPaper commitPaper) {
        this.url = ApiConstant.HOST + "studentPracticeSubmit/add";

        headMap.put("md5", getMD5(commitPaper.getStudentLessonPracticeId()));
        headMap.put("Content-Type", "application/json");
        this.body = GsonImpl.GsonString(commitPaper);
    }

    /**
     * This call has no list form, so the list parser always returns null.
     */
    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        // Empty data returns null without parsing; otherwise the caller gets only the result id
        // string.
        String data = response.getData();
        return StringUtils.isEmpty(data) ? null : NBSJSONObjectInstrumentation.init(data).optString
                ("practiceResultId");
    }

}
