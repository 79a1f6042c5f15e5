/*
 * Loads practice history from PaperRepository using seven strings: a registration id, student,
 * class, lesson, type and level ids, and a removeLastResult value. It delivers one PracticeHistory
 * to a presenter. The constructor stores the seven values. run builds a
 * GetDataCallBack<PracticeHistory> and calls getPracticeHistory. A single result or an error is
 * posted through mMainThread to mCallBack. A List result does not reach the presenter.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.PracticeHistory;
import com.dralenex.test.domain.repository.PaperRepository;

import java.util.List;

public class PracticeHistoryImpl extends AbstractInteractor {

    private PaperRepository mRepository;

    String registId;
    String studentId;
    String clazzId;
    String lessonId;
    String typeId;
    String levelId;
    String removeLastResult;

    /**
     * removeLastResult is kept as a String and forwarded unchanged. How it is read is up to the
     * repository.
     */
    public PracticeHistoryImpl(MainThread mainThread,
                               PaperRepository repository,
                               PresenterCallBack<PracticeHistory> callback,
                               String registId,
                               String studentId,
                               String clazzId,
                               String lessonId,
                               String typeId,
                               String levelId,
                               String removeLastResult) {
        super(mainThread, callback);
        // The callback was already passed to the superclass. This assignment sets the inherited
        // mCallBack to that same object.
        this.mCallBack = callback;
        this.mRepository = repository;
        this.studentId = studentId;
        this.clazzId = clazzId;
        this.lessonId = lessonId;
        this.typeId = typeId;
        this.levelId = levelId;
        this.removeLastResult = removeLastResult;
        // registId is assigned last but sent first. The field assignment order has no effect on
        // the request.
        this.registId = registId;
    }

    @Override
    public void run() {

        // Only the single-value success and error paths are forwarded. Both capture their
        // arguments as final values for the posted Runnable.
        GetDataCallBack<PracticeHistory> callBack = new GetDataCallBack<PracticeHistory>() {
            @Override
            public void onSuccess(List<PracticeHistory> data) {

            }

            @Override
            public void onSuccess(final PracticeHistory data) {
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
        // Argument order is registId, studentId, clazzId, lessonId, typeId, levelId,
        // removeLastResult. All are Strings, so a misordering compiles and sends wrong values.
        mRepository.getPracticeHistory(registId,studentId, clazzId, lessonId, typeId,
                levelId, removeLastResult, callBack);
    }
}
