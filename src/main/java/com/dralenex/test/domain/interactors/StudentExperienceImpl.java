/*
 * Loads one student's experience record for a student id and delivers it to a presenter. The
 * constructor keeps the repository and the id. run creates a GetDataCallBack and calls
 * getStudentExperience with both. A single StudentExperience success first writes a fixed
 * error-level log line and then posts the data to the presenter through mMainThread. Errors are
 * posted the same way, and a list success is ignored.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.StudentExperience;
import com.dralenex.test.domain.repository.ExperienceRepository;

import java.util.List;

public class StudentExperienceImpl extends AbstractInteractor {
    private ExperienceRepository mRepository;

    /**
     * The id is stored as received and later passed to the repository unchanged.
     */
    private String mStudentId;

    public StudentExperienceImpl(MainThread mainThread,
                                 ExperienceRepository mRepository,
                                 PresenterCallBack<StudentExperience> mCallBack, String studentid) {
        super(mainThread, mCallBack);
        this.mRepository = mRepository;
        this.mStudentId = studentid;


    }

    @Override
    public void run() {
        final GetDataCallBack<StudentExperience> getDataCallBack = new GetDataCallBack<StudentExperience>() {
            @Override
            public void onSuccess(final StudentExperience data) {
                // The fixed tag and message are logged at error level on every successful single
                // result, before the post.
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            // The presenter is typed for a single StudentExperience, so a list delivered here goes
            // nowhere.
            @Override
            public void onSuccess(final List<StudentExperience> data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                // errorStatus and msg are final so the Runnable can capture them and forward them
                // in this order.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };

        mRepository.getStudentExperience(mStudentId,getDataCallBack);
    }
}
