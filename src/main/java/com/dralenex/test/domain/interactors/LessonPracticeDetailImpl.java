/*
 * Loads one LessonPracticeDetail for a lesson, registration and student from
 * LessonPracticeDetailRepository.getLessonPracticeDetail and relays it to a
 * PresenterCallBack<LessonPracticeDetail>. The constructor stores the three ids and the
 * repository. run builds a GetDataCallBack whose single-object success and error are each posted
 * as a Runnable through the inherited mMainThread. The presenter is called from inside that
 * Runnable.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.LessonPracticeDetail;
import com.dralenex.test.domain.repository.LessonPracticeDetailRepository;

import java.util.List;

public class LessonPracticeDetailImpl extends AbstractInteractor {

    private LessonPracticeDetailRepository mRepository;
    private String mLessonId;
    private String mRegistId;
    private String mStudentId;

    /**
     * The ids are stored as given, with no checks; they are read only when run calls the
     * repository.
     */
    public LessonPracticeDetailImpl(MainThread mainThread, LessonPracticeDetailRepository repository,
                                    PresenterCallBack<LessonPracticeDetail> callback, String lessonId,
                                    String registId, String studentId) {
        super(mainThread, callback);

        this.mLessonId = lessonId;
        this.mRegistId = registId;
        this.mStudentId = studentId;
        this.mRepository = repository;
    }

    @Override
    public void run() {
        GetDataCallBack<LessonPracticeDetail> callBack = new GetDataCallBack<LessonPracticeDetail>() {
            // Empty, so a list result is not forwarded to the presenter.
            @Override
            public void onSuccess(List<LessonPracticeDetail> data) {
            }

            @Override
            public void onSuccess(final LessonPracticeDetail data) {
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
        if (mRepository == null) {
            Log.e("我是空空空空空空空", "我是空空空空空空空空空空空空空空空空空空空空空空空空空空空空");
        }
        // Arguments follow the stored order: lesson id, registration id, then student id.
        mRepository.getLessonPracticeDetail(mLessonId, mRegistId, mStudentId, callBack);
    }
}
