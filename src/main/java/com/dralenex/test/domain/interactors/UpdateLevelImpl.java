/*
 * Requests a student's level update from the experience repository and reports the single result.
 * run() passes the stored student id and a GetDataCallBack to getUpdateLevel. A single-item
 * success posts onSucceed and an error posts onFailed through mMainThread. The list overload is
 * empty, so list results reach no one.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.UpdateLevelInfo;
import com.dralenex.test.domain.repository.ExperienceRepository;

import java.util.List;

/**
 * <p>Description:升级等级接口的业务逻辑实现类
 */

public class UpdateLevelImpl extends AbstractInteractor {

    private ExperienceRepository mRepository;
    /**
     * Set once in the constructor and used only as the first argument of getUpdateLevel.
     */
    private String mStudentId;

    public UpdateLevelImpl(MainThread mainThread, ExperienceRepository repository, PresenterCallBack<UpdateLevelInfo> callBack, String studentId) {
        super(mainThread, callBack);

        this.mRepository = repository;

        this.mStudentId = studentId;


    }


    @Override
    public void run() {
        GetDataCallBack<UpdateLevelInfo> dataCallBack = new GetDataCallBack<UpdateLevelInfo>() {
            @Override
            public void onSuccess(List<UpdateLevelInfo> data) {

            }

            @Override
            public void onSuccess(final UpdateLevelInfo data) {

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

        mRepository.getUpdateLevel(mStudentId, dataCallBack);

    }
}
