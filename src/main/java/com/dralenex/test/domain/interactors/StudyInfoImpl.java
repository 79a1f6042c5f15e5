/*
 * Fetches study information for a student id and gives it to a presenter. The constructor keeps
 * the repository and the id. run hands the id and a GetDataCallBack to getStudyInfo. A single
 * StudyInfo success logs a fixed error-level line and then posts the data to the presenter through
 * mMainThread. An error is posted as errorStatus and msg, and a list success does nothing.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.StudyInfo;
import com.dralenex.test.domain.repository.StudyInfoRepository;

import java.util.List;

public class StudyInfoImpl extends AbstractInteractor {
    private StudyInfoRepository mRepository;

    /**
     * Kept as received and forwarded unchanged to getStudyInfo.
     */
    private String mStudentId;

    public StudyInfoImpl(MainThread mainThread,
                         StudyInfoRepository mRepository,
                         PresenterCallBack<StudyInfo> mCallBack, String studentid) {
        super(mainThread, mCallBack);
        this.mRepository = mRepository;
        this.mStudentId = studentid;


    }

    @Override
    public void run() {
        final GetDataCallBack<StudyInfo> getDataCallBack = new GetDataCallBack<StudyInfo>() {
            @Override
            public void onSuccess(final StudyInfo data) {
                // Every successful single result writes this fixed tag and message at error level.
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            // The presenter expects one StudyInfo, so a list delivered here is ignored.
            @Override
            public void onSuccess(final List<StudyInfo> data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                // The presenter's onFailed gets errorStatus first and msg second, in the order the
                // repository reported them.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };

        mRepository.getStudyInfo(mStudentId,getDataCallBack);
    }
}
