/*
 * Serves practice papers, answer submission, rank lists, results, question info and practice
 * history, each through a new request object built per call. Most methods hand the caller's
 * callback straight to get or postBody. getPapers alone inserts a wrapper that copies each
 * question of the fetched paper into the local lesson-question store, keyed by the paper id,
 * before telling the caller of success. Errors always bypass storage and go straight to the
 * caller.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.CommitPaperApi;
import com.dralenex.test.data.network.api.PaperApi;
import com.dralenex.test.data.network.api.PaperResultApi;
import com.dralenex.test.data.network.api.PracticeHistoryApi;
import com.dralenex.test.data.network.api.QueryQuestionInfoApi;
import com.dralenex.test.data.network.api.QuestionAnalysisApi;
import com.dralenex.test.data.network.api.RankListApi;
import com.dralenex.test.data.storage.convert.LessonQuestionConvert;
import com.dralenex.test.data.storage.model.LessonQuestion;
import com.dralenex.test.data.storage.util.LessonQuestionDBUtil;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.CommitPaper;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.PaperInfo;
import com.dralenex.test.domain.model.PracticeHistory;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.domain.model.RankList;
import com.dralenex.test.domain.repository.PaperRepository;

import java.util.ArrayList;
import java.util.List;

public class PaperRepositoryImpl implements PaperRepository {

    @Override
    public void getPapers(String studentLessonPracticeId, final GetDataCallBack<Paper> callBack) {
        BaseApi api = new PaperApi(studentLessonPracticeId);

        // The wrapper runs storage on the request's result before the caller's callback fires.
        GetDataCallBack<Paper> back = new GetDataCallBack<Paper>() {
            @Override
            public void onSuccess(Paper data) {
                // A null paper stores nothing but is still forwarded, so the caller must handle
                // null.
                if (data != null) {
                    List<Paper.QuestionGroupsBean.QuestionsBean> questionsBeans = data.getAllQuestion();
                    List<LessonQuestion> lessonQuestions = new ArrayList<>();
                    // Questions are converted one by one in the order getAllQuestion returns them,
                    // so the list handed to storage keeps that order.
                    for (Paper.QuestionGroupsBean.QuestionsBean question : questionsBeans) {
                        LessonQuestion lessonQuestion = LessonQuestionConvert.questionToLessonQuestion(question);
                        lessonQuestions.add(lessonQuestion);
                    }
                    // The questions are saved under the paper's own id, and this call comes before
                    // the caller's onSuccess.
                    LessonQuestionDBUtil.addQuestionList(data.getId(), lessonQuestions);
                }
                callBack.onSuccess(data);
            }

            // The list overload does nothing, so a list-shaped result from this request never
            // reaches the caller.
            @Override
            public void onSuccess(List<Paper> data) {

            }

            @Override
            public void onError(String errorStatus, String msg) {
                callBack.onError(errorStatus, msg);
            }
        };

        api.get(back);
    }

    @Override
    public void commitPaper(CommitPaper commitPaper, GetDataCallBack<String> callBack) {
        BaseApi api = new CommitPaperApi(commitPaper);
        api.postBody(callBack);
    }

    @Override
    public void ayalysisQuestion(String studentId, String questionId, String questionIdResult,
                                 GetDataCallBack<QueryQuestionInfo> callBack) {
        BaseApi api = new QuestionAnalysisApi(studentId, questionId, questionIdResult);
        api.postBody(callBack);
    }

    @Override
    public void getRankList(String studentLessonPracticeId, String beginIndex, String count, GetDataCallBack<RankList> callBack) {
        BaseApi api = new RankListApi(studentLessonPracticeId, beginIndex, count);
        api.get(callBack);
    }

    @Override
    public void getPaperResult(String practiceResultId, String merchantId, GetDataCallBack<PaperInfo> callBack) {
        BaseApi api = new PaperResultApi(practiceResultId, merchantId);
        api.get(callBack);
    }

    @Override
    public void queryQuestionInfo(String questionId, GetDataCallBack<QueryQuestionInfo> callBack) {
        BaseApi api = new QueryQuestionInfoApi(questionId);
        api.get(callBack);
    }

    @Override
    public void getPracticeHistory(String registId, String studentId, String clazzId, String lessonId, String typeId,
                                   String levelId, String removeLastResult, GetDataCallBack<PracticeHistory> callBack) {
        BaseApi api = new PracticeHistoryApi(registId, studentId, clazzId, lessonId, typeId, levelId, removeLastResult);
        api.postBody(callBack);
    }
}
