/*
 * Fetches the error-collection subject list for one student and passes it to the presenter
 * callback. The only query value is the identifier given as passportId: run() sends it to
 * ErrorCollectRepository.getErrorCollectSubjects and posts either the list result or the error to
 * mMainThread before notifying the presenter.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.ErrorCollectSubject;
import com.dralenex.test.domain.repository.ErrorCollectRepository;

import java.util.List;

public class ErrorCollectSubjectImpl extends AbstractInteractor {
    private ErrorCollectRepository mRepository;
    private String mStudentId;

    public ErrorCollectSubjectImpl (MainThread mainThread, ErrorCollectRepository repository, PresenterCallBack<List<ErrorCollectSubject>> callBack,
                                    String passportId) {
        super(mainThread,callBack);
        this.mRepository = repository;
        this.mStudentId =passportId;
    }


    @Override
    public void run() {
        GetDataCallBack<ErrorCollectSubject> callBack = new GetDataCallBack<ErrorCollectSubject>() {
            // A single-object answer is only logged and never forwarded, so the presenter learns
            // of results only through the list overload or onError.
            @Override
            public void onSuccess(ErrorCollectSubject data) {
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");
            }

            @Override
            public void onSuccess(final List<ErrorCollectSubject> data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The list is delivered as received, without copying or filtering.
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
        mRepository.getErrorCollectSubjects(mStudentId,callBack);
    }
}
