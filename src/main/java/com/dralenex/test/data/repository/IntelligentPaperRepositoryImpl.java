/*
 * Intelligent practice over the network: fetching a paper for a question, knowledge point and
 * lesson practice, submitting the answered paper, fetching a question's analysis, and reading a
 * finished practice's result. Each method builds one request object and passes it, with the
 * callback, to BaseApi's postBody or get.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.IntelligentCommitPaperApi;
import com.dralenex.test.data.network.api.IntelligentPaperApi;
import com.dralenex.test.data.network.api.IntelligentPaperResultApi;
import com.dralenex.test.data.network.api.QuestionAnalysisApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.IntelligentPraticeCommitPaper;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.PaperInfo;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.domain.repository.IntelligentPaperRepository;

public class IntelligentPaperRepositoryImpl implements IntelligentPaperRepository {
    @Override
    public void getPapers(String questionId, String knowledgeId, String studentLessonPracticeId,
                          GetDataCallBack<Paper> callBack) {
        BaseApi baseApi = new IntelligentPaperApi(questionId, knowledgeId, studentLessonPracticeId);
        baseApi.postBody(callBack);
    }

    /**
     * Posts the whole IntelligentPraticeCommitPaper through IntelligentCommitPaperApi; the
     * callback is typed for a String reply.
     */
    @Override
    public void commitPaper(IntelligentPraticeCommitPaper commitPaper, GetDataCallBack<String> callBack) {
        BaseApi baseApi = new IntelligentCommitPaperApi(commitPaper);
        baseApi.postBody(callBack);
    }

    @Override
    public void ayalysisQuestion(String studentId, String questionId, String questionIdResult, GetDataCallBack<QueryQuestionInfo> callBack) {
        BaseApi baseApi = new QuestionAnalysisApi(studentId, questionId, questionIdResult);
        baseApi.postBody(callBack);
    }

    /**
     * Unlike the others here, the result is read with get, keyed by the practice result id and the
     * merchant id.
     */
    @Override
    public void getPaperResult(String errorPracticeResultId, String merchantId, GetDataCallBack<PaperInfo> callBack) {
        BaseApi baseApi = new IntelligentPaperResultApi(errorPracticeResultId, merchantId);
        baseApi.get(callBack);
    }
}
