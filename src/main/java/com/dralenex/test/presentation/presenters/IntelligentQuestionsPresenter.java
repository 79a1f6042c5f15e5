/*
 * Loads a generated question paper for a question and knowledge point and exposes its flattened
 * question list by position. loadData and setmPaper both set mPaper and rebuild dataList from
 * getAllQuestion, so getCount, the id lookups and setResultCommitType all work on the latest
 * paper. getCount handles a null list; the other position lookups expect dataList to be set.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.IntelligentPaperRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.IntelligentPaperImpl;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.QuestionslView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class IntelligentQuestionsPresenter {
    private QuestionslView mHomeWorkView;
    private Paper mPaper;
    /**
     * Flattened questions of mPaper. It is null until a paper is set or loaded, and
     * setmPaper(null) leaves the previous list in place.
     */
    private List<Paper.QuestionGroupsBean.QuestionsBean> dataList;

    public Paper getmPaper() {
        return mPaper;
    }

    public void setmPaper(Paper mPaper) {
        this.mPaper = mPaper;
        if (mPaper != null) {
            dataList = mPaper.getAllQuestion();
        }
    }

    public void setResultCommitType(int posititon,boolean isSure) {
        if (this.dataList != null) {
            QuestionResult resultsBean = this.dataList.get(posititon).getResultsBean();
            // A missing or empty result is left untouched; otherwise isSure is stored as the
            // string "1" or "0".
            if (resultsBean != null&& !resultsBean.isEmpty()) {
                resultsBean.setIsSure(isSure?"1":"0");
            }
        }
    }

    public IntelligentQuestionsPresenter(QuestionslView homeWorkView) {
        mHomeWorkView = homeWorkView;

    }

    public void loadData(String questionId, String knowledgeId) {
        mHomeWorkView.showProgress();
        IntelligentPaperImpl imp = new IntelligentPaperImpl(MainThreadImpl.getInstance(), new IntelligentPaperRepositoryImpl(), new PresenterCallBack<Paper>() {
            @Override
            public void onFailed(String code, String errorMsg) {
                mHomeWorkView.hideProgress();
                mHomeWorkView.showError(code, errorMsg);

            }

            @Override
            public void onSucceed(Paper obj) {
                mHomeWorkView.hideProgress();
                mPaper = obj;
                if (obj == null) {
                    mHomeWorkView.showNodata();
                } else {
                    dataList = mPaper.getAllQuestion();
                    // A paper with a null or empty question list is shown as no data, just like a
                    // missing paper. mPaper and dataList are still updated to it.
                    if (dataList == null || dataList.size() == 0) {
                        mHomeWorkView.showNodata();
                    } else {
                        mHomeWorkView.loadDataSuccess(obj,dataList);
                    }
                }

            }
        }, questionId, knowledgeId,UserInfoUtil.instance().getStudentId());
        imp.execute();
    }

    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    private boolean indexOut(int posititon) {
        return posititon >= dataList.size();
    }

    public String getQuestionId(int posititon) {
        return indexOut(posititon) ? null : dataList.get(posititon).getId();

    }

    public String getQuestionResultId(int posititon) {
        return  null;
    }

    public String getStudentLessonPracticeId(int posititon) {
        // The position only decides null versus non-null: any in-range position returns the same
        // paper id.
        return indexOut(posititon) ? null : mPaper.getId();
    }
}
