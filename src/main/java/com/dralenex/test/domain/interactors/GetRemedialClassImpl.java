/*
 * Loads the list of remedial class records for one student and passes it to the presenter
 * callback. run() gives studentId and a data callback to
 * RemedialClassesRepository.getRemedialClass. The list success and errors are posted to
 * mMainThread before the presenter callback runs.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.data.repository.RemedialClassesRepositoryImpl;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.domain.repository.RemedialClassesRepository;

import java.util.List;

/**
 *
 * 补课信息获取
 *
 */
public class GetRemedialClassImpl extends AbstractInteractor {
    private RemedialClassesRepository mRemedialClassesRepository;
    private String studentId;
    /**
     * The constructor accepts only the concrete RemedialClassesRepositoryImpl, although the field
     * stores it as the RemedialClassesRepository interface.
     */
    public GetRemedialClassImpl(MainThread mainThread, RemedialClassesRepositoryImpl remedialClassesRepository, PresenterCallBack<List<RemedialClass>> callBack,String studentId) {
        super(mainThread, callBack);
        mRemedialClassesRepository = remedialClassesRepository;
        this.studentId = studentId;
    }

    @Override
    public void run() {
        GetDataCallBack<RemedialClass> getDataCallBack = new GetDataCallBack<RemedialClass>() {
            // A single-object answer is dropped, because only the list overload matches the
            // presenter's List type.
            @Override
            public void onSuccess(RemedialClass data) {

            }

            @Override
            public void onSuccess(final List<RemedialClass> data) {
                // Posting runs the presenter call on mMainThread instead of inside the
                // repository's callback.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onError(String errorStatus, String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus,msg);
                    }
                });
            }
        };
        mRemedialClassesRepository.getRemedialClass(studentId,getDataCallBack);
    }
}
