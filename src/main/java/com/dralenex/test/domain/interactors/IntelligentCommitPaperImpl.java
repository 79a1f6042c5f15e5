/*
 * Submits an intelligent-practice paper by collecting the result held by each question and
 * building an IntelligentPraticeCommitPaper from the grade, used time, paper id, results and
 * merchant, which goes to IntelligentPaperRepository. The work runs in three steps. A new
 * background Thread runs convertData() and the conversion, then the finished object is posted to
 * mMainThread, where commitPaper() starts the repository call. Finally the repository's success or
 * error is posted to mMainThread again before the presenter callback receives either the response
 * string or the error.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.convert.ConvertIntelligentPracticeCommitPaper;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.IntelligentPraticeCommitPaper;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.domain.repository.IntelligentPaperRepository;

import java.util.ArrayList;
import java.util.List;

public class IntelligentCommitPaperImpl extends AbstractInteractor {

    private IntelligentPaperRepository mRepository;
    private Paper mPaper;
    private String usedTime;
    private String mStudentId;
    String gradeId;
    String merchantId;
    public IntelligentCommitPaperImpl(MainThread mainThread, IntelligentPaperRepository repository, PresenterCallBack<String> callBack, Paper paper, long usedTime, String gradeId, String merchantId) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.mPaper = paper;
        this.gradeId =gradeId;
        // Kept as a decimal string because the converter takes text, so 120 becomes "120".
        this.usedTime = String.valueOf(usedTime);
        this.merchantId =merchantId;
    }


    @Override
    public void run() {
        new Thread() {
            @Override
            public void run() {
                final List<QuestionResult> resultsBeans = convertData();
                // The paper identifier comes from getPaperId(), and the converter expects the
                // grade first, then the used time, the paper id, the results and the merchant.
                IntelligentPraticeCommitPaper commitPaper = ConvertIntelligentPracticeCommitPaper.convertToCommitPaper(gradeId,usedTime,mPaper.getPaperId(),resultsBeans,merchantId);

                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // commitPaper runs only after the conversion has completed, so the
                        // repository always receives a fully built object.
                        commitPaper(commitPaper);
                    }
                });

            }
        }.start();
    }

    /**
     * 提交试卷结果到后台
     * @param commitPaper
     */
    private void commitPaper(IntelligentPraticeCommitPaper commitPaper) {
        GetDataCallBack<String> dataCallBack = new GetDataCallBack<String>() {
            @Override
            public void onSuccess(List<String> data) {

            }

            @Override
            public void onSuccess(String data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onError(String errorStatus, String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // Each submission creates its own callback, so repeated run() calls report to the
        // presenter separately.
        mRepository.commitPaper(commitPaper, dataCallBack);
    }

    /**
     * 获取保存在每个提问里面的结果，组织成结果对象
     * @return
     */
    private List<QuestionResult> convertData() {
        // The results follow the order of getAllQuestion(), so a paper with five questions yields
        // five entries. Each question's getResultsBean() value is added as it is, even if it is
        // null.
        List<Paper.QuestionGroupsBean.QuestionsBean> allQuestions = new ArrayList<>();
        allQuestions.addAll(mPaper.getAllQuestion());
        if (allQuestions == null)
            return null;
        List<QuestionResult> resultsBeans = new ArrayList<>();
        for (Paper.QuestionGroupsBean.QuestionsBean question : allQuestions) {
            QuestionResult resultsBean = question.getResultsBean();
            resultsBeans.add(resultsBean);

        }
        return resultsBeans;
    }
}
