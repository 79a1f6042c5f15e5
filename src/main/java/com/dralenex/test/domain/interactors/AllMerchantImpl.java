/*
 * Interactor that fetches all merchants and relays the outcome to the presenter. run gives the
 * repository an anonymous data callback. The list-success hook and the error hook each post a
 * Runnable through the main thread, which then calls the presenter callback. The single-item
 * success hook is empty, so a single merchant result never reaches the presenter.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.data.repository.MerchantRepositoryImpl;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.MerchantInfo;
import com.dralenex.test.domain.repository.MerchantRepository;

import java.util.List;

public class AllMerchantImpl extends AbstractInteractor {
    /**
     * Held as the interface type, although the constructor accepts only the concrete repository
     * implementation.
     */
    private MerchantRepository mRepository;

    public AllMerchantImpl(MainThread mMainThread, MerchantRepositoryImpl mRepository, PresenterCallBack<List<MerchantInfo>> merchantInfoPresenterCallBack) {
        super(mMainThread,merchantInfoPresenterCallBack);
        this.mRepository = mRepository;
    }

    @Override
    public void run() {
        GetDataCallBack<MerchantInfo> callBack = new GetDataCallBack<MerchantInfo>() {
            @Override
            public void onSuccess(List<MerchantInfo> data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });

            }

            // Left empty: merchants arrive only as a list, through the other success hook.
            @Override
            public void onSuccess(MerchantInfo data) {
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
        // The repository decides when and on which thread the callback fires. The presenter is
        // reached only through the posted Runnables.
        mRepository.getAllMerchant(callBack);
    }
}
