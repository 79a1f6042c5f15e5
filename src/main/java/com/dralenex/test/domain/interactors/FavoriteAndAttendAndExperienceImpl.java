/*
 * Loads one FavoriteAndAttendAndExperience object for a student, merchant and grade and delivers
 * it to the presenter callback. run() builds a data callback and passes the three identifiers to
 * the repository in student, merchant, grade order. The single-object success writes a log line
 * and then posts the result to mMainThread; errors are posted the same way.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.FavoriteAndAttendAndExperience;
import com.dralenex.test.domain.repository.FavoriteAndAttendAndExperienceRepository;

import java.util.List;

public class FavoriteAndAttendAndExperienceImpl extends AbstractInteractor {
    private FavoriteAndAttendAndExperienceRepository mRepository;
    private String studentId;
    private String merchantId;
    private String gradeId;
    /**
     * The parameter order here differs from the repository call: the callback comes before the
     * three ids here, but the ids come first there.
     */
    public FavoriteAndAttendAndExperienceImpl(MainThread mainThread, FavoriteAndAttendAndExperienceRepository repository, PresenterCallBack<FavoriteAndAttendAndExperience> callBack,String studentId,String merchantId,String gradeId) {
        super(mainThread,callBack);
        this.mRepository = repository;
        this.studentId = studentId;
        this.merchantId = merchantId;
        this.gradeId = gradeId;
    }


    @Override
    public void run() {
        GetDataCallBack<FavoriteAndAttendAndExperience> callBack = new GetDataCallBack<FavoriteAndAttendAndExperience>() {
            @Override
            public void onSuccess(final FavoriteAndAttendAndExperience data) {
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List<FavoriteAndAttendAndExperience> data) {

            }

            @Override
            public void onError(String errorStatus, String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // The three ids are forwarded as given, with no empty or null check.
        mRepository.getFavoriteAndAttendAndExperience(studentId, merchantId, gradeId,callBack);
    }
}
