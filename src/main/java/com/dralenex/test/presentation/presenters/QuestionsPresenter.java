/*
 * Loads the question paper for a student lesson, flattens it into a single list of questions and
 * lets the view address them by position. loadData shows progress and runs a PaperImpl. On success
 * the callback stores the paper and its getAllQuestion list. It shows no data when either is null
 * or the list is empty, and calls loadDataSuccess otherwise. The position-based getters and
 * setResultCommitType read that stored list, so they depend on a load having filled it.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.PaperRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.PaperImpl;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.presentation.view.QuestionslView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class QuestionsPresenter {
    private Paper mPaper;
    /**
     * Set from mPaper.getAllQuestion() on success and reset to null when the paper is null, which
     * drops getCount to 0.
     */
    private List<Paper.QuestionGroupsBean.QuestionsBean> dataList;
    private QuestionslView mHomeWorkView;

    public Paper getmPaper() {
        return mPaper;
    }

    public void setmPaper(Paper mPaper) {
        this.mPaper = mPaper;
    }

    public QuestionsPresenter(QuestionslView homeWorkView) {
        mHomeWorkView = homeWorkView;
    }


    public void loadData(String studentLessonId) {
        mHomeWorkView.showProgress();
        PaperImpl mPaperImpl = new PaperImpl(
                MainThreadImpl.getInstance(),
                new PaperRepositoryImpl(),
                new PresenterCallBack<Paper>() {

                    @Override
                    public void onFailed(String errors, String msg) {
                        mHomeWorkView.hideProgress();
                        mHomeWorkView.showError(errors, msg);
                    }

                    @Override
                    public void onSucceed(Paper obj) {
                        mHomeWorkView.hideProgress();
                        mPaper = obj;
                        if (mPaper == null) {
                            // Clearing the list here stops getCount and setResultCommitType from
                            // acting on questions of an earlier paper.
                            dataList = null;
                            mHomeWorkView.showNodata();
                        } else {
                            dataList=mPaper.getAllQuestion();
                            if(dataList==null||dataList.size()==0){
                                mHomeWorkView.showNodata();
                            }else{
                                mHomeWorkView.loadDataSuccess(obj, dataList);
                            }
                        }
                    }
                }, studentLessonId);
        mPaperImpl.execute();
    }


    /**
     * Marks an answered question as sure ("1") or unsure ("0"). It does nothing when no question
     * list is loaded, and index must lie within the list.
     */
    public void setResultCommitType(int index, boolean isSure) {
        if (dataList != null) {
            QuestionResult resultsBean= dataList.get(index).getResultsBean();
            // 只有已作答的结果才记录是否确定
            if (resultsBean != null && !resultsBean.isEmpty()) {
                resultsBean.setIsSure(isSure ? "1" : "0");
            }
        }
    }

    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Only the upper bound is tested: with 5 questions, position 5 is out of range and 4 is not.
     * Callers must pass non-negative positions, and only after a load has set dataList.
     */
    private boolean indexOut(int posititon) {
        return posititon >= dataList.size();
    }

    public String getQuestionId(int posititon) {
        if (indexOut(posititon)) {
            return null;
        }
        return dataList.get(posititon).getId();
    }

    public String getQuestionResultId(int posititon) {
        return null;
    }

    /**
     * Every in-range position yields the same value, the id of the whole paper.
     */
    public String getStudentLessonPracticeId(int posititon) {
        if (indexOut(posititon)) {
            return null;
        }
        return mPaper.getId();
    }
}
