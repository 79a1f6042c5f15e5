/*
 * Loads a homework paper's result and keeps the returned PaperInfo for the accessors. When the
 * server reports an error, it asks the view to retry a limited number of times. loadData records
 * the id, shows progress and runs a PaperResultImpl with the organization id from UserInfoUtil.
 * The counter faileLoadDataCount is shared by loadData, both callbacks and setFaileLoadDataCount.
 * The getters read paperInfo directly and assume a successful, non-null load has already happened.
 */
package com.dralenex.test.presentation.presenters;

import android.util.Log;

import com.dralenex.test.data.repository.PaperRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.PaperResultImpl;
import com.dralenex.test.domain.model.PaperInfo;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.PaperResultView;
import com.dralenex.test.threading.MainThreadImpl;
import com.dralenex.test.utils.StringUtils;

public class HomeworkPaperResultPresenter {
    private PaperInfo paperInfo;
    private PaperResultView paperResultView;
    /**
     * Counts failed attempts. A value of 3 or more switches loadData to the plain progress
     * indicator, and onSucceed sets the counter to 3.
     */
    private int faileLoadDataCount;
    String practiceResultId;

    public PaperInfo getPaperInfo() {
        return paperInfo;
    }

    public void setFaileLoadDataCount(int faileLoadDataCount) {
        this.faileLoadDataCount = faileLoadDataCount;
    }

    public HomeworkPaperResultPresenter(PaperResultView paperResultView) {
        this.paperResultView = paperResultView;
    }

    public void loadData(String practiceResultId) {
        this.practiceResultId = practiceResultId;
        // The please-wait, submitting-result message is shown only while the counter is below 3.
        // After a success the counter is 3, so the next load uses the plain indicator.
        if (faileLoadDataCount >= 3) {
            paperResultView.showProgress();
        } else {
            paperResultView.showProgress("请稍等，正在提交结果~");
        }
        PaperResultImpl imp = new PaperResultImpl(MainThreadImpl.getInstance(), new PaperRepositoryImpl(), new PresenterCallBack<PaperInfo>() {
            @Override
            public void onFailed(String code, String errorMsg) {
                // A retry needs a non-empty message other than the network-not-connected one and a
                // count below 2. Starting from 0, the first and second failures call loadDataDelay
                // and raise the count to 1, then 2. The third failure hides progress and shows the
                // error. During retries progress is not hidden.
                if (faileLoadDataCount < 2 && !StringUtils.isEmpty(errorMsg)&&!errorMsg.equals("网络未连接")) {
                    Log.v("faileLoadDataCount","onRestart faileLoadDataCount :"+faileLoadDataCount);
                    faileLoadDataCount++;
                    paperResultView.loadDataDelay();
                } else {
                    Log.v("faileLoadDataCount","onFailed faileLoadDataCount :"+faileLoadDataCount);
                    paperResultView.hideProgress();
                    paperResultView.showError(code, errorMsg);
                }
            }

            @Override
            public void onSucceed(PaperInfo obj) {
                faileLoadDataCount = 3;
                Log.v("faileLoadDataCount","onSucceed faileLoadDataCount :"+faileLoadDataCount);

                paperInfo = obj;
                if (obj == null) {
                    paperResultView.showNodata();
                } else {
                    paperResultView.loadDataSuccess(paperInfo);
                }
            }
        }, practiceResultId, UserInfoUtil.instance().getOrgId());
        imp.execute();
    }

    public String getClazzId() {
        return paperInfo.getClazzId();
    }

    public String getStudentLessonPracticeId() {
        return paperInfo.getStudentLessonPracticeId();
    }

    public String getTypeLevelName() {
        return paperInfo.getTypeLevelName();
    }

    private boolean indexOut(int posititon) {
        // A position equal to or past the size counts as out of range. For example, with 5
        // question results, position 5 makes getQuestionId return null.
        return posititon >= paperInfo.getQuestionResults().size();
    }

    public String getQuestionId(int position) {
        return indexOut(position) ? null : paperInfo.getQuestionResults().get(position).getQuestionId();
    }

    public String getNextStudentLessonPracticeId() {
        return paperInfo.getNextStudentLessonPracticeId();
    }

    public String getScore() {
        return paperInfo.getScore();
    }

    public String getRank() {
        return paperInfo.getRank();
    }
}
