/*
 * Fetches one Paper from IntelligentPaperRepository.getPapers for three ids given at construction,
 * and passes the outcome to a PresenterCallBack<Paper>. run builds a GetDataCallBack that turns
 * the repository's single-object success, or its error, into a Runnable posted through the
 * inherited mMainThread. The presenter is therefore reached through that post rather than from
 * inside the repository callback itself.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.repository.IntelligentPaperRepository;

import java.util.List;

public class IntelligentPaperImpl extends AbstractInteractor {

    private IntelligentPaperRepository mRepository;
    String questionId;
    String knowlegeId;
    private String studentId;

    public IntelligentPaperImpl(MainThread mainThread, IntelligentPaperRepository repository, PresenterCallBack<Paper> callback,
     String questionId, String knowlegeId, String studentId) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.questionId = questionId;
        this.knowlegeId = knowlegeId;
        this.studentId = studentId;
    }

    @Override
    public void run() {
        // Adapter from the repository callback to the presenter callback; mMainThread and
        // mCallBack are inherited fields set by the super call.
        GetDataCallBack<Paper> callBack = new GetDataCallBack<Paper>() {
            @Override
            public void onSuccess(List<Paper> data) {

            }

            @Override
            public void onSuccess(final Paper data) {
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
        // The ids are passed in the order questionId, knowlegeId, studentId.
        mRepository.getPapers(questionId, knowlegeId, studentId, callBack);
    }
}
