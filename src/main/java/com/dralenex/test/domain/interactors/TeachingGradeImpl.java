/*
 * Loads the grade list for teaching and relays it to the presenter. run() registers an anonymous
 * GetDataCallBack with getTeachingGrade. The list success overload and the error overload each
 * wrap the presenter call in a Runnable posted through mMainThread. The single-item overload only
 * writes a log entry and never reaches the presenter.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.TeachingGrade;
import com.dralenex.test.domain.repository.TeachingGradeRepository;

import java.util.List;

/**
 * 描述：教学获取年级 Interactor的实现类
 */
public class TeachingGradeImpl extends AbstractInteractor {
    private TeachingGradeRepository mRepository;

    public TeachingGradeImpl(MainThread mainThread,
                             TeachingGradeRepository repository,
                             PresenterCallBack<List<TeachingGrade>> callBack) {
        super(mainThread, callBack);
        this.mRepository = repository;
    }

    @Override
    public void run() {
        GetDataCallBack<TeachingGrade> callBack = new GetDataCallBack<TeachingGrade>() {
            @Override
            public void onSuccess(TeachingGrade data) {
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");
            }

            @Override
            public void onSuccess(final List<TeachingGrade> data) {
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

        mRepository.getTeachingGrade(callBack);
    }
}
