/*
 * Fetches the subject list for teaching and forwards it to the presenter. run() passes a
 * GetDataCallBack to getTeachingSubject with no other parameters. The list overload posts
 * onSucceed and the error overload posts onFailed through mMainThread, and the single-item
 * overload only logs.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.TeachingSubject;
import com.dralenex.test.domain.repository.TeachingSubjectRepository;

import java.util.List;

/**
 * 描述：教学获取科目 Interactor的实现类
 */
public class TeachingSubjectSubjectImpl extends AbstractInteractor {
    private TeachingSubjectRepository mRepository;

    /**
     * Takes no query input, so each run() issues the same request; the main thread and typed
     * presenter callback are handed straight to the base class.
     */
    public TeachingSubjectSubjectImpl(MainThread mainThread,
                                      TeachingSubjectRepository repository,
                                      PresenterCallBack<List<TeachingSubject>> callBack) {
        super(mainThread, callBack);
        this.mRepository = repository;
    }

    @Override
    public void run() {
        GetDataCallBack<TeachingSubject> callBack = new GetDataCallBack<TeachingSubject>() {
            @Override
            public void onSuccess(TeachingSubject data) {
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");
            }

            @Override
            public void onSuccess(final List<TeachingSubject> data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                // errorStatus and msg are final so the posted Runnable can capture them, and they
                // are forwarded exactly as received, leaving the presenter to decide how to show a
                // failure.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };

        mRepository.getTeachingSubject(callBack);
    }
}
