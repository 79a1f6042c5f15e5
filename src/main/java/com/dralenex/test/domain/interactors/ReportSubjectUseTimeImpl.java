/*
 * Reports per-subject usage times for one passport, date and platform through UserLogRepository,
 * and passes the string result to a presenter callback. The constructor stores the values. run()
 * builds a GetDataCallBack and calls reportSubjectUsedTime with them. A single string success or
 * an error is wrapped in a Runnable and handed to mMainThread.post before mCallBack is called. A
 * list success is ignored.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.UserLogRepository;
import com.dralenex.test.utils.subjectdb.SubjectInfo;

import java.util.List;

public class ReportSubjectUseTimeImpl extends AbstractInteractor {
    private UserLogRepository mRepository;
    String passportId;
    String dateStr;
    String opPlatform;
    /**
     * These fields are package-private and set only in the constructor. subjectInfos keeps the
     * caller's list reference, without copying it.
     */
    List<SubjectInfo> subjectInfos;

    public ReportSubjectUseTimeImpl(MainThread mainThread, UserLogRepository repository,
                                       PresenterCallBack<String> callBack, String passportId
            , String dateStr, String opPlatform, List<SubjectInfo> subjectInfos) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.passportId = passportId;
        this.dateStr = dateStr;
        this.opPlatform = opPlatform;
        this.subjectInfos = subjectInfos;
    }

    @Override
    public void run() {
        // The callback is built before the repository call so that it is ready to receive results.
        GetDataCallBack<String> getDataCallBack = new GetDataCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(result);
                    }
                });

            }

            // A list result posts nothing, so the presenter gets no outcome for it.
            @Override
            public void onSuccess(List<String> result) {

            }

            @Override
            public void onError(String code, String error) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(code, error);
                    }
                });
            }
        };
        // The four values are passed in constructor order, with the callback last.
        mRepository.reportSubjectUsedTime(passportId, dateStr, opPlatform, subjectInfos, getDataCallBack);
    }
}
