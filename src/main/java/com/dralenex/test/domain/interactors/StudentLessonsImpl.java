/*
 * Loads a student's lessons for a given register id, class id and student id, and delivers the
 * list to a presenter. The constructor stores the repository and the three ids. run passes the
 * ids, in that order, plus a GetDataCallBack to getStudentLessons. A list success or an error is
 * posted through mMainThread to the presenter callback, and a single-item success is ignored.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.data.repository.StudentLessonsRepositoryImpl;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.StudentLessons;
import com.dralenex.test.domain.repository.StudentLessonsRepository;

import java.util.List;

public class StudentLessonsImpl extends AbstractInteractor {
    private StudentLessonsRepository mRepository;

    /**
     * These three ids must reach getStudentLessons in the order register, class, student. All are
     * Strings, so swapping two of them still compiles.
     */
    private String mRegiterId;
    private  String mclazzId;
    private String mStudentId;

    /**
     * The parameter names match the field names, so the this. qualifiers are what store each value
     * into its field.
     */
    public StudentLessonsImpl(MainThread mainThread,
                              StudentLessonsRepositoryImpl mRepository,
                              PresenterCallBack<List<StudentLessons>> mCallBack, String mRegiterId,String mclazzId,String mStudentId) {
        super(mainThread, mCallBack);
        this.mRepository = mRepository;
        this.mRegiterId = mRegiterId;
        this.mclazzId = mclazzId;
        this.mStudentId = mStudentId;


    }

    @Override
    public void run() {
        // The presenter expects List<StudentLessons>, so only the list overload forwards a result.
        final GetDataCallBack<StudentLessons> getDataCallBack = new GetDataCallBack<StudentLessons>() {
            @Override
            public void onSuccess(final StudentLessons data) {
            }

            @Override
            public void onSuccess(final List<StudentLessons> data) {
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

        // The argument order mirrors the field declarations: register id, class id, student id.
        mRepository.getStudentLessons(mRegiterId,mclazzId,mStudentId,getDataCallBack);
    }
}
