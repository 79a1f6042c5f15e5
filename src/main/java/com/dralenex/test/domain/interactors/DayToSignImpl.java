/*
 * Fetches the DayToSign record for one student and passes it to the presenter callback. run()
 * first rejects an empty studentId. Otherwise it asks DayToSignRepository and posts either the
 * single-object success or the error to mMainThread before the callback runs.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.data.repository.DayToSignRepositoryImpl;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.DayToSign;
import com.dralenex.test.domain.repository.DayToSignRepository;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class DayToSignImpl extends AbstractInteractor {
    private DayToSignRepository mDayToSignRepository;
    String studentId;

    /**
     * Takes the concrete DayToSignRepositoryImpl but stores it as the DayToSignRepository
     * interface, so run() uses only the interface method.
     */
    public DayToSignImpl(MainThread mainThread, DayToSignRepositoryImpl dayToSignRepositoryImpl,String studentId, PresenterCallBack<DayToSign> callBack) {
        super(mainThread, callBack);
        mDayToSignRepository = dayToSignRepositoryImpl;
        this.studentId = studentId;
    }

    @Override
    public void run() {
        // A studentId that StringUtils.isEmpty rejects never reaches the repository. The failure
        // passes the fixed message as the status with an empty msg, and it is called directly on
        // the current thread instead of being posted to mMainThread.
        if (StringUtils.isEmpty(studentId)){
            mCallBack.onFailed("用户名不能为空","");
        }else {
            mDayToSignRepository.getDaytoSign(studentId, new GetDataCallBack<DayToSign>() {
                @Override
                public void onSuccess(final DayToSign dayToSign) {
                    mMainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            mCallBack.onSucceed(dayToSign);
                        }
                    });
                }

                @Override
                public void onSuccess(List<DayToSign> data) {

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
            });
        }
    }
}
