/*
 * Fetches the banner list from ListBannerRepository.getListBanner and passes it to a
 * PresenterCallBack<List<ListBanner>>. No parameters are needed, so the constructor keeps only the
 * repository. run builds a GetDataCallBack whose list success and whose error each post a Runnable
 * through the inherited mMainThread, and the Runnable calls the presenter.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.ListBanner;
import com.dralenex.test.domain.repository.ListBannerRepository;

import java.util.List;

public class ListBannerImpl extends AbstractInteractor {

    private ListBannerRepository mRepository;

    public ListBannerImpl(MainThread mainThread, ListBannerRepository repository, PresenterCallBack<List<ListBanner>> callback) {
        super(mainThread, callback);

        this.mRepository = repository;
    }

    @Override
    public void run() {
        GetDataCallBack<ListBanner> callBack = new GetDataCallBack<ListBanner>() {
            @Override
            public void onSuccess(ListBanner data) {
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");
            }

            @Override
            public void onSuccess(final List<ListBanner> data) {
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
        // The callback must exist before this call, since the repository reports through it.
        mRepository.getListBanner(callBack);
    }
}
