/*
 * Collects a question for the current student. The presenter shows a progress dialog and runs a
 * CollectQuestionImpl interactor with an ErrorCollectRepositoryImpl, the student id and the three
 * question ids. It reports the outcome through the generic BaseCommitDataView commit methods.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ErrorCollectRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.CollectQuestionImpl;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.BaseCommitDataView;
import com.dralenex.test.threading.MainThreadImpl;

/**
 *  收藏某一题
 */
public class CollecQuestionPresenter {
    /**
     * Any BaseCommitDataView can receive the result, since only the progress-dialog and commit
     * callbacks are used.
     */
    private BaseCommitDataView baseCommitDataView;

    public CollecQuestionPresenter(BaseCommitDataView baseCommitDataView) {
        this.baseCommitDataView = baseCommitDataView;
    }

    /**
     * Runs the collect interactor, passing questionId, questionResultId and
     * studentLessonPracticeId in that order after the student id.
     */
    public void cancelCollect(String questionId,String questionResultId,String studentLessonPracticeId) {
        baseCommitDataView.startProgressDialog();
        // The student id comes from UserInfoUtil at call time rather than from the caller.
        CollectQuestionImpl collectQuestionImpl = new CollectQuestionImpl(MainThreadImpl.getInstance(),
                new ErrorCollectRepositoryImpl(), UserInfoUtil.instance().getStudentId(),
                questionId,questionResultId,studentLessonPracticeId,
                new PresenterCallBack<String>() {
            @Override
            public void onFailed(String errors, String msg) {
                baseCommitDataView.stopProgressDialog();
                baseCommitDataView.commitError(errors, msg);
            }

            // The String result is ignored; the view only learns that the commit succeeded.
            @Override
            public void onSucceed(String obj) {
                baseCommitDataView.stopProgressDialog();
                baseCommitDataView.commitSuccess();
            }
        });

        collectQuestionImpl.execute();
    }

}
