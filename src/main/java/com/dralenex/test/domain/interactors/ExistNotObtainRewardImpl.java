/*
 * Asks ExistNotObtainRewardRepository about one passportId and relays either the single string
 * answer or the error status and message to the presenter callback by posting to mMainThread. The
 * string is passed on uninterpreted, so the presenter decides what it means.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ExistNotObtainRewardRepository;

import java.util.List;

public class ExistNotObtainRewardImpl extends AbstractInteractor {
    private ExistNotObtainRewardRepository mRepository;
    String passportId;

    public ExistNotObtainRewardImpl(MainThread mainThread, ExistNotObtainRewardRepository repository,String passportId, PresenterCallBack<String> callBack) {
        super(mainThread, callBack);
        mRepository = repository;
        this.passportId = passportId;
    }

    @Override
    public void run() {
        // The repository is called directly from run(), on the thread that invokes it, with a
        // callback created inline; passportId is not checked first.
        mRepository.existNotObtainReward(passportId,new GetDataCallBack<String>() {
            @Override
            public void onSuccess(final String data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List<String> data) {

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
        });
    }
}
