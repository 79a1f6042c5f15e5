/*
 * Retrieves the recent practice items a student has not submitted and hands the list to the
 * presenter. run() calls getUndoLatePractice with the stored student id. On a list result it logs
 * and posts onSucceed through mMainThread, and on an error it posts onFailed. A single-item result
 * is only logged, without notifying the presenter.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.UndoLatelyPractice;
import com.dralenex.test.domain.repository.UndoLatelyPracticeRepository;

import java.util.List;

/**
 * <p>Description:获取最近没有提交的作业列表接口的业务逻辑实现类
 */

public class UndoLatelyPracticeImpl extends AbstractInteractor {

    private UndoLatelyPracticeRepository mRepository;
    private String studentId;

    /**
     * The student id is the last parameter, after the presenter callback; it is kept solely for
     * the single repository call in run().
     */
    public UndoLatelyPracticeImpl(MainThread mainThread, UndoLatelyPracticeRepository repository, PresenterCallBack<List<UndoLatelyPractice>> callBack, String studentId) {
        super(mainThread, callBack);

        this.mRepository = repository;
        this.studentId = studentId;


    }


    @Override
    public void run() {
        GetDataCallBack<UndoLatelyPractice> dataCallBack = new GetDataCallBack<UndoLatelyPractice>() {
            @Override
            public void onSuccess(final UndoLatelyPractice data) {
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");

            }

            @Override
            public void onSuccess(final List<UndoLatelyPractice> data) {
                // The log is written before the post, on the thread that calls onSuccess, so it
                // appears before the presenter receives the list.
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");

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

        mRepository.getUndoLatePractice(studentId, dataCallBack);

    }
}
