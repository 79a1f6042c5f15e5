/*
 * Fetches the analysis of one answered question for the student stored in UserInfoUtil and hands
 * it to QuestionAnalysisView. loadData shows progress and runs a QuestionAnalysisImpl. On success
 * the callback keeps the QueryQuestionInfo before passing it on, so getStudentLessonPraticeId can
 * later read the practice id from it.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.PaperRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.QuestionAnalysisImpl;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.QuestionAnalysisView;
import com.dralenex.test.threading.MainThreadImpl;

public class QuestionAnalysisPresenter {
    /**
     * Null until the first successful load, and replaced by each later one.
     */
    QueryQuestionInfo queryQuestionInfo;

    /**
     * Must only be called after loadDataSuccess has been delivered, since queryQuestionInfo is set
     * only in onSucceed.
     */
    public String getStudentLessonPraticeId(){
        return queryQuestionInfo.getStudentLessonPracticeId();
    }


    private QuestionAnalysisView questionAnalysisView;

    public QuestionAnalysisPresenter(QuestionAnalysisView homeWorkView) {
        questionAnalysisView = homeWorkView;
    }

    public void loadData(String questionId, String questionIdResult) {
        questionAnalysisView.showProgress();
        QuestionAnalysisImpl mPaperImpl = new QuestionAnalysisImpl(
                MainThreadImpl.getInstance(),
                new PaperRepositoryImpl(),
                new PresenterCallBack<QueryQuestionInfo>() {

                    @Override
                    public void onFailed(String errors, String msg) {
                        questionAnalysisView.hideProgress();
                        questionAnalysisView.showError(errors, msg);
                    }

                    @Override
                    public void onSucceed(QueryQuestionInfo obj) {
                        questionAnalysisView.hideProgress();
                        queryQuestionInfo=obj;
                        questionAnalysisView.loadDataSuccess(queryQuestionInfo);
                    }
                }, UserInfoUtil.instance().getStudentId(), questionId, questionIdResult);
        mPaperImpl.execute();
    }


}
