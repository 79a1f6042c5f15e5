/*
 * Loads the result of an intelligent paper for a student lesson and keeps the PaperInfo for the
 * getters. When the server reports an error, it asks the view to retry before showing it. It
 * follows the same steps as the homework result presenter but uses IntelligentPaperResultImpl and
 * IntelligentPaperRepositoryImpl, and its retry limit and progress threshold differ. The accessors
 * dereference paperInfo, so they need a prior successful, non-null load.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.IntelligentPaperRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.IntelligentPaperResultImpl;
import com.dralenex.test.domain.model.PaperInfo;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.PaperResultView;
import com.dralenex.test.threading.MainThreadImpl;
import com.dralenex.test.utils.StringUtils;

public class IntelligentPaperResultPresenter {
    private PaperInfo paperInfo;
    private PaperResultView paperResultView;
    private int faileLoadDataCount;

    public PaperInfo getPaperInfo() {
        return paperInfo;
    }

    public IntelligentPaperResultPresenter(PaperResultView paperResultView) {
        this.paperResultView = paperResultView;
    }

    public void loadData(String studentLessonId) {
        // The plain indicator is used only when the count is above 3. Values up to 3, including
        // the 3 set by onSucceed, show the please-wait message.
        if (faileLoadDataCount > 3) {
            paperResultView.showProgress();
        } else {
            paperResultView.showProgress("请稍等，正在提交结果~");
        }
        IntelligentPaperResultImpl imp = new IntelligentPaperResultImpl(MainThreadImpl.getInstance(), new IntelligentPaperRepositoryImpl(), new PresenterCallBack<PaperInfo>() {
            @Override
            public void onFailed(String code, String errorMsg) {
                // From a count of 0, the first three failures with a usable message each call
                // loadDataDelay, raising the count to 3. The fourth failure hides progress and
                // shows the error. An empty message or the network-not-connected message shows the
                // error at once.
                if (faileLoadDataCount < 3 && !StringUtils.isEmpty(errorMsg)&&!errorMsg.equals("网络未连接")) {
                    faileLoadDataCount++;
                    paperResultView.loadDataDelay();
                } else {
                    paperResultView.hideProgress();
                    paperResultView.showError(code, errorMsg);
                }
            }

            @Override
            public void onSucceed(PaperInfo obj) {
                faileLoadDataCount = 3;
                paperInfo = obj;
                if (obj == null) {
                    paperResultView.showNodata();
                } else {
                    paperResultView.loadDataSuccess(paperInfo);
                }
            }
        }, studentLessonId, UserInfoUtil.instance().getOrgId());
        imp.execute();
    }

    public String getPracticeName() {
        return paperInfo.getPracticeName();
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
        return posititon >= paperInfo.getQuestionResults().size();
    }

    public String getQuestionId(int position) {
        return indexOut(position) ? null : paperInfo.getQuestionResults().get(position).getQuestionId();
    }
}
