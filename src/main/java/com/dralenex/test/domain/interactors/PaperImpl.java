/*
 * Loads one practice paper for a studentLessonPracticeId from PaperRepository and delivers it to a
 * presenter. The constructor stores the id. run builds a GetDataCallBack<Paper> and calls
 * getPapers with it. A single Paper or an error is posted through mMainThread to the inherited
 * PresenterCallBack<Paper>. A List of papers does not reach the presenter.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.repository.PaperRepository;

import java.util.List;

public class PaperImpl extends AbstractInteractor {

    private PaperRepository mRepository;

    private String studentLessonPracticeId;

    /**
     * The callback parameter precedes the practice id here, the reverse of the password
     * interactors' order.
     */
    public PaperImpl(MainThread mainThread,
                     PaperRepository repository,
                     PresenterCallBack<Paper> callback ,    String studentLessonPracticeId) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.studentLessonPracticeId = studentLessonPracticeId;
    }

    @Override
    public void run() {

        GetDataCallBack<Paper> callBack = new GetDataCallBack<Paper>() {
            @Override
            public void onSuccess(List<Paper> data) {

            }

            @Override
            public void onSuccess(final Paper data) {
                // Although the repository method is named getPapers, only this single-Paper
                // callback is forwarded to the presenter.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // Constructing the object sends no request. Each call to run issues one getPapers request
        // with a new adapter.
        mRepository.getPapers(studentLessonPracticeId,callBack);
    }
}
