/*
 * Submits a finished paper by collecting the result held by each question of the Paper and packing
 * the results with the used time, paper id and merchantId into a CommitPaper, which goes to
 * PaperRepository. run() does the collection and conversion on a new background Thread, then posts
 * commitPaper() to mMainThread, so the repository call starts from that executor. The repository's
 * success and error callbacks are posted to mMainThread again before the presenter callback
 * receives either the response string or the error status and message.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.convert.ConvertCommitPaper;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.CommitPaper;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.domain.repository.PaperRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交试卷接口
 */
public class CommitPaperImpl extends AbstractInteractor{
    private PaperRepository mRepository;
    private Paper mPaper;
    private String mUsedTime;
    private String merchantId;
    private String mStudentId;

    public CommitPaperImpl(MainThread mainThread,PaperRepository repository, PresenterCallBack<String> callBack,Paper paper, long usedTime, String merchantId) {
        super(mainThread,callBack);
        this.mRepository = repository;
        this.mPaper = paper;
        // Stored as text because the converter takes the time as a String, so 95 becomes "95"; the
        // unit is whatever the caller passes in.
        this.mUsedTime = String.valueOf(usedTime);
        this.merchantId =merchantId;
    }


    @Override
    public void run() {
        // Each call to run() starts its own Thread, so calling it twice converts and submits the
        // paper twice.
        new Thread() {
            @Override
            public void run() {
                // Conversion reads every question of mPaper on the worker thread, and the result
                // list keeps the order returned by getAllQuestion().
                final List<QuestionResult> resultsBeans = convertData();
                CommitPaper commitPaper = ConvertCommitPaper.convertToCommitPaper(mUsedTime,mPaper.getId(),resultsBeans,merchantId);

                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posting makes the repository call start from mMainThread after
                        // conversion has finished, rather than from the worker thread, which ends
                        // right after this post.
                        commitPaper(commitPaper);
                    }
                });

            }
        }.start();
    }

    private void commitPaper(CommitPaper commitPaper) {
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
                        mCallBack.onFailed(errorStatus,msg);
                    }
                });
            }
        };
        mRepository.commitPaper(commitPaper,dataCallBack);
    }

    private List<QuestionResult> convertData() {
        // Copies the paper's questions into a new list and maps each one to the QuestionResult it
        // holds, one entry per question in the same order, so three questions give three entries.
        // Whatever getResultsBean() returns is added as it is, including null.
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
