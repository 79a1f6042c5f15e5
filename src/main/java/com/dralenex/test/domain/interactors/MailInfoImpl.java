/*
 * Fetches the mail-delivery info for one student id and hands it to the presenter callback. run
 * first builds a GetDataCallBack whose single-object success and error paths each post a Runnable
 * through mMainThread that calls mCallBack, then passes that callback with the stored id to
 * getMailInfo.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.MailInfo;
import com.dralenex.test.domain.repository.MailInfoRepository;

import java.util.List;

/**
 * 获取纸质教材的寄送信息
 */
public class MailInfoImpl extends AbstractInteractor {

    private MailInfoRepository mRepository;

    /**
     * Forwarded as-is to getMailInfo; a null or empty id is not checked here.
     */
    private String mStudentId;

    public MailInfoImpl(MainThread mainThread, MailInfoRepository repository, PresenterCallBack<MailInfo> callback, String studentId) {
        super(mainThread, callback);
        this.mRepository = repository;
        mStudentId = studentId;
    }

    @Override
    public void run() {

        // Built before the request because it is the last argument of getMailInfo.
        GetDataCallBack<MailInfo> callBack = new GetDataCallBack<MailInfo>() {
            @Override
            public void onSuccess(final MailInfo data) {

                Log.e("肠胃微微绯闻绯闻绯闻","肠胃微微绯闻绯闻绯闻");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs inside the posted Runnable, so the presenter is reached through
                        // mMainThread and not directly from the repository callback.
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List<MailInfo> data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both strings pass to the presenter unchanged, in the order the
                        // repository reported them.
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        mRepository.getMailInfo(mStudentId, callBack);
    }

}
