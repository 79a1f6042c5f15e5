/*
 * Submits a paper from the wrong-question improvement practice. The whole
 * IntelligentPraticeCommitPaper is serialized as the JSON body to
 * studentErrorPractice/submitErrorPractice, with an md5 header over its practice id. Only the
 * errorPracticeResultId comes back from the response.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.model.IntelligentPraticeCommitPaper;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;

public class IntelligentCommitPaperApi extends BaseApi {
    public IntelligentCommitPaperApi(IntelligentPraticeCommitPaper commitPaper) {

        this.url = ApiConstant.HOST + "studentErrorPractice/submitErrorPractice";

        headMap.put("md5", getMD5(commitPaper.getPracticeId()));
        headMap.put("Content-Type", "application/json");
        this.body = GsonImpl.GsonString(commitPaper);
    }
    @Override
    public <T> List<T> parseJsonToList(Response response) throws Exception {
        return null;
    }

    @Override
    public String parseJsonToObject(Response response) throws Exception {
        String data = response.getData();
        // This field has the same name as the errorPracticeResultId parameter that
        // IntelligentPaperResultApi sends. Empty data skips parsing and returns null.
        return StringUtils.isEmpty(data) ? null : NBSJSONObjectInstrumentation.init(data).optString
                ("errorPracticeResultId");
    }
}
