/*
 * Commits a chapter's locally stored teaching results. loadData reads the chapter's
 * TeachingResultInfo rows on a new thread and, if any exist, runs a CommitTeachingResultImpl
 * interactor. On failure the chapter is recorded locally with its textbook and passport ids; on
 * success the returned experience info goes to the view. The view is never told about a failure or
 * an empty query.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.TeachingDetailRepositoryImpl;
import com.dralenex.test.data.storage.model.CommitTeachingResult;
import com.dralenex.test.data.storage.util.CommitTeachingResultDBUtil;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.CommitTeachingResultImpl;
import com.dralenex.test.domain.model.ExpInfoAfterCommitResult;
import com.dralenex.test.domain.model.TeachingResultInfo;
import com.dralenex.test.presentation.util.CommitTeachingResultThread;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.CommitTeachingResultView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class CommitTeachingResultPresenter {
    /**
     * Inside this class the simple name CommitTeachingResultView resolves to this field rather
     * than to the type, so calls written with that name reach the instance.
     */
    CommitTeachingResultView CommitTeachingResultView;
    public CommitTeachingResultPresenter(CommitTeachingResultView CommitTeachingResultView) {
        this.CommitTeachingResultView = CommitTeachingResultView;
    }
    /**
     * Returns at once; the database query and request start on a plain background thread, and
     * nothing happens when the query yields null or no rows.
     */
    public void loadData(final String textbooksId, final String chapterId) {
        new Thread() {
            @Override
            public void run() {
                // The query is keyed only by chapter; textbooksId is used only if the commit
                // fails.
                List<TeachingResultInfo> teachingResultInfos =
                        CommitTeachingResultDBUtil.query(chapterId);
                if (null != teachingResultInfos && teachingResultInfos.size() != 0) {
                    sendRequest(textbooksId, chapterId, teachingResultInfos);
                }
            }
        }.start();


    }

    /**
     * Runs on the thread started by loadData, not on the caller's thread.
     */
    private void sendRequest(final String textbooksId,
                             final String chaptersId,
                             List<TeachingResultInfo> teachingResultInfos) {
        CommitTeachingResultImpl commitTeachingResultImpl=new CommitTeachingResultImpl(MainThreadImpl.getInstance(),
                new TeachingDetailRepositoryImpl(), new PresenterCallBack<ExpInfoAfterCommitResult>() {
            @Override
            public void onFailed(String errors, String msg) {
                // keep the chapter locally so the result can be committed again later
                CommitTeachingResult commitTeachingResult = new CommitTeachingResult();
                // The stored record keeps chapter, passport and textbook ids but not the
                // TeachingResultInfo list itself.
                commitTeachingResult.setChapterId(chaptersId);
                // The passport id is read when the failure arrives, not when loadData was called.
                commitTeachingResult.setPassport(UserInfoUtil.instance().getStudentPassportId());
                commitTeachingResult.setTextbookId(textbooksId);
                CommitTeachingResultDBUtil.add(commitTeachingResult);
            }

            @Override
            public void onSucceed(ExpInfoAfterCommitResult obj) {
                // The returned instance is not used here.
                CommitTeachingResultThread.getInstance();
                // A null result ends the success path silently, with no call to the view.
                if (null != obj) {
                    CommitTeachingResultView.loadDataSuccess(obj);
                }

            }
        },
                teachingResultInfos);

        commitTeachingResultImpl.execute();
    }


}
