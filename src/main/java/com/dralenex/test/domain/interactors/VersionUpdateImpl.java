/*
 * Fetches software version update information from the repository and forwards it to the
 * presenter. run() passes the stored sumarry string and a GetDataCallBack to getVersionUpdate. A
 * single VersionUpdate result is logged and then posted to onSucceed through mMainThread, and an
 * error is posted to onFailed. The list overload is empty.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.VersionUpdate;
import com.dralenex.test.domain.repository.VersionUpdateRepository;

import java.util.List;

/**
 * <p>Description:获取软件版本升级信息接口的业务逻辑实现类
 */

public class VersionUpdateImpl extends AbstractInteractor {

    private VersionUpdateRepository mRepository;
    /**
     * Passed through unchanged as the only query argument of getVersionUpdate.
     */
    private String sumarry;

    public VersionUpdateImpl(MainThread mainThread, VersionUpdateRepository repository, PresenterCallBack<VersionUpdate> callBack, String sumarry) {
        super(mainThread, callBack);

        this.mRepository = repository;
        this.sumarry = sumarry;


    }


    @Override
    public void run() {
        GetDataCallBack<VersionUpdate> dataCallBack = new GetDataCallBack<VersionUpdate>() {

            @Override
            public void onSuccess(final VersionUpdate data) {

                // The log entry is written before the post, on the thread that calls onSuccess, so
                // it precedes the presenter's onSucceed.
                Log.e("查询消息查询消息", "查询消息查询消息查询消息查询消息");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List<VersionUpdate> data) {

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
        mRepository.getVersionUpdate(sumarry, dataCallBack);

    }
}
