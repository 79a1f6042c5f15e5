/*
 * Loads a practice analysis for one student from PracticeAnalyseWithStudentIdRepository and
 * delivers it to a presenter. The student id is fixed at construction. run builds a
 * GetDataCallBack and calls getPracticeAnalyseWithStudentId. On a single-value success it writes a
 * log line, then posts the data through mMainThread to the inherited callback. Errors are posted
 * the same way. The list overload does not reach the presenter.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.PracticeAnalyseWithStudentId;
import com.dralenex.test.domain.repository.PracticeAnalyseWithStudentIdRepository;

import java.util.List;

public class PracticeAnalyseWithStudentIdImpl extends AbstractInteractor {

    private PracticeAnalyseWithStudentIdRepository mRepository;
    private String mStudentId;

    /**
     * The student id is stored in a private field. The presenter callback comes before the id in
     * the parameter list.
     */
    public PracticeAnalyseWithStudentIdImpl(MainThread mainThread,
                                            PracticeAnalyseWithStudentIdRepository repository,
                                            PresenterCallBack<PracticeAnalyseWithStudentId> callback,
                                            String studentId) {
        super(mainThread, callback);
        this.mRepository = repository;
        mStudentId = studentId;
    }

    @Override
    public void run() {
        GetDataCallBack<PracticeAnalyseWithStudentId> callBack =
                new GetDataCallBack<PracticeAnalyseWithStudentId>() {
            @Override
            public void onSuccess(final PracticeAnalyseWithStudentId data) {
                // The log line is written on the repository's callback thread before the post, at
                // error level on every success. The data is not included in the message.
                Log.e("\u80a0\u80c3\u5fae\u5fae\u7eef\u95fb\u7eef\u95fb\u7eef\u95fb","\u80a0\u80c3\u5fae\u5fae\u7eef\u95fb\u7eef\u95fb\u7eef\u95fb");
                // The presenter sees the data only after mMainThread runs this Runnable, not at
                // the moment the log line is written.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List<PracticeAnalyseWithStudentId> data) {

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
        // The repository receives only the student id and the adapter. No paging or filter values
        // are sent.
        mRepository.getPracticeAnalyseWithStudentId(mStudentId, callBack);
    }
}
