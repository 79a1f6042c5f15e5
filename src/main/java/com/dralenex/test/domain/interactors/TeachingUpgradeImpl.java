/*
 * Asks the repository for upgrade information about one textbook and reports the single result to
 * the presenter. run() hands getUpgradeInfo the stored textbook id and a GetDataCallBack. That
 * callback's single-item success and error overloads post onSucceed or onFailed through
 * mMainThread. The list overload does nothing, so only a single TeachingUpgradeInfo ever reaches
 * the presenter.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.TeachingUpgradeInfo;
import com.dralenex.test.domain.repository.TeachingRepository;

import java.util.List;

/**
 * <p>Description:教材升级接口的业务逻辑实现类
 */

public class TeachingUpgradeImpl extends AbstractInteractor {

    private TeachingRepository mRepository;
    /**
     * Captured at construction and read once when run() starts the request, so running the same
     * instance again queries the same textbook.
     */
    private String textbookId;

    public TeachingUpgradeImpl(MainThread mainThread, TeachingRepository repository,
                               String textbookId, PresenterCallBack<TeachingUpgradeInfo> callBack) {
        super(mainThread, callBack);

        this.mRepository = repository;
        this.textbookId = textbookId;

    }


    @Override
    public void run() {
        GetDataCallBack<TeachingUpgradeInfo> dataCallBack = new GetDataCallBack<TeachingUpgradeInfo>() {

            @Override
            public void onSuccess(final TeachingUpgradeInfo data) {

                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });

            }

            @Override
            public void onSuccess(List<TeachingUpgradeInfo> data) {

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

        mRepository.getUpgradeInfo(textbookId, dataCallBack);

    }
}
