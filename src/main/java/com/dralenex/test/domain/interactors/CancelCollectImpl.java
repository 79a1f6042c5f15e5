/*
 * Interactor that asks the repository to remove a student's saved question and reports back. run
 * passes the student and question ids with a callback to the repository. A single String success
 * or an error is posted through the main thread to the presenter. The list-success hook is empty,
 * so a list result is dropped silently.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ErrorCollectRepository;

import java.util.List;

/**
 * Description:取消收藏
 */
public class CancelCollectImpl extends AbstractInteractor {
    private ErrorCollectRepository mRepository;
    /**
     * The ids are fixed when the interactor is built and reused unchanged on each run.
     */
    String studentId;
    String questionId;

    public CancelCollectImpl(MainThread mainThread, ErrorCollectRepository errorCollectRepository, String studentId, String questionId, PresenterCallBack<String> presenterCallBack) {
        super(mainThread,presenterCallBack);
        this.mRepository = errorCollectRepository;
        this.studentId = studentId;
        this.questionId = questionId;
    }

    @Override
    public void run() {
        mRepository.cancelCollect(studentId, questionId, new GetDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Posting moves the presenter call off the repository's callback path and onto the
                // main thread.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            // Ignored: this operation reports success only as a single String.
            @Override
            public void onSuccess(List<String> data) {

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
        });
    }
}
