/*
 * Fetches the list of error-collection points for a student within one subject and passes it to
 * the presenter callback. run() builds a data callback and calls
 * ErrorCollectRepository.getErrorCollectPoints. The list success and errors are posted to
 * mMainThread before the presenter callback runs, while the single-object success only logs.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.ErrorCollectPoint;
import com.dralenex.test.domain.repository.ErrorCollectRepository;

import java.util.List;

public class ErrorCollectPointImpl extends AbstractInteractor {
    private ErrorCollectRepository mRepository;
    private String mStudentId;
    private String mSubjectId;

    /**
     * The passportId parameter is what gets sent as the student identifier. Neither value is
     * checked for emptiness here, unlike the guard in DayToSignImpl.
     */
    public ErrorCollectPointImpl (MainThread mainThread,ErrorCollectRepository repository,PresenterCallBack<List<ErrorCollectPoint>> callBack,
                                  String passportId,String subjectId) {
        super(mainThread,callBack);
        this.mRepository = repository;
        this.mStudentId =passportId;
        this.mSubjectId =subjectId;
    }


    @Override
    public void run() {
        GetDataCallBack<ErrorCollectPoint> callBack = new GetDataCallBack<ErrorCollectPoint>() {
            @Override
            public void onSuccess(ErrorCollectPoint data) {
                Log.e("知识点成功知识点成功知识点成功知识点成功", "知识点成功知识点成功知识点成功");
            }

            // The presenter expects a List, so only this overload carries data onward; a
            // repository answer given as a single object produces no presenter call.
            @Override
            public void onSuccess(final List<ErrorCollectPoint> data) {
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
                        // The repository's status and message are passed through unchanged.
                        mCallBack.onFailed(errorStatus,msg);
                    }
                });
            }
        };
        mRepository.getErrorCollectPoints(mStudentId,mSubjectId,callBack);
    }
}
