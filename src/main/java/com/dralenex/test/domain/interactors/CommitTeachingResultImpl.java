/*
 * Submits a list of teaching results through TeachingRepository.commitResult and reports to the
 * presenter callback either the returned ExpInfoAfterCommitResult or the error. Unlike the paper
 * submitters, run() calls the repository directly on whatever thread invokes it, and only the
 * callbacks are posted to mMainThread before the presenter sees them. A list-shaped success is
 * ignored, so the presenter hears only about a single-object success or an error.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.ExpInfoAfterCommitResult;
import com.dralenex.test.domain.model.TeachingResultInfo;
import com.dralenex.test.domain.repository.TeachingRepository;

import java.util.List;

public class CommitTeachingResultImpl extends AbstractInteractor {
    private TeachingRepository mRepository;
   /**
    * The reference is kept, not copied or checked, so changes the caller makes to this list before
    * run() are what gets submitted.
    */
   List<TeachingResultInfo> teachingResultInfoList;
    public CommitTeachingResultImpl(MainThread mainThread, TeachingRepository repository, PresenterCallBack<ExpInfoAfterCommitResult> callBack,List<TeachingResultInfo> teachingResultInfoList) {
        super(mainThread,callBack);
        this.mRepository = repository;
       this.teachingResultInfoList = teachingResultInfoList;
    }


    @Override
    public void run() {
        GetDataCallBack<ExpInfoAfterCommitResult> dataCallBack = new GetDataCallBack<ExpInfoAfterCommitResult>() {
            @Override
            public void onSuccess(List<ExpInfoAfterCommitResult> data) {

            }

            @Override
            public void onSuccess(final ExpInfoAfterCommitResult data) {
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
        mRepository.commitResult(teachingResultInfoList,dataCallBack);
    }
}
