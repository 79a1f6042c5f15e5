/*
 * Claims a reward for a reward job id through ObtainRewardRepository and relays the string reply
 * to a presenter. run builds a GetDataCallBack that posts a single-string success or an error
 * through mMainThread to the superclass-held callback. It then calls obtainRewardRepository with
 * the stored id.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ObtainRewardRepository;

import java.util.List;

public class ObtainRewardImpl extends AbstractInteractor {
    private ObtainRewardRepository mRepository;
    String rewardJobId;

    /**
     * The only request value is rewardJobId, stored without checks. The presenter callback is the
     * last parameter.
     */
    public ObtainRewardImpl(MainThread mainThread,
                                ObtainRewardRepository repository, String rewardJobId,
                                PresenterCallBack<String> callback
                                ) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.rewardJobId = rewardJobId;
    }

    @Override
    public void run()
    {
        GetDataCallBack<String> callBack = new GetDataCallBack<String>() {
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
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // The repository method takes just the id and the adapter. Running this interactor twice
        // submits the claim twice, because nothing here records a completed claim.
        mRepository.obtainRewardRepository(rewardJobId, callBack);
    }
}
