/*
 * Retrieves a student's info card by student id and passes it to a presenter. The constructor
 * stores the repository and id. run sends the id and a GetDataCallBack to getStudentInfoCard. A
 * single StudentInfoCard success logs a fixed error-level line and posts the card to the presenter
 * through mMainThread. An error is posted as errorStatus and msg, and a list success is ignored.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.StudentInfoCard;
import com.dralenex.test.domain.repository.StudentInfoCardRepository;

import java.util.List;

public class StudentInfoCardImpl extends AbstractInteractor {
    private StudentInfoCardRepository mRepository;

    /**
     * Stored as given; null or empty values are not rejected here.
     */
    private String mStudentId;

    public StudentInfoCardImpl(MainThread mainThread,
                               StudentInfoCardRepository mRepository,
                               PresenterCallBack<StudentInfoCard> mCallBack, String studentid) {
        super(mainThread, mCallBack);
        this.mRepository = mRepository;
        this.mStudentId = studentid;


    }

    @Override
    public void run() {
        final GetDataCallBack<StudentInfoCard> getDataCallBack = new GetDataCallBack<StudentInfoCard>() {
            @Override
            public void onSuccess(final StudentInfoCard data) {
                // The same fixed tag and message are written at error level for each successful
                // single result.
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            // The presenter takes one StudentInfoCard, so a list arriving here is discarded.
            @Override
            public void onSuccess(final List<StudentInfoCard> data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                // The failure is handed over through the MainThread executor, just like success,
                // so the presenter is called through the same path for both outcomes.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };

        mRepository.getStudentInfoCard(mStudentId,getDataCallBack);
    }
}
