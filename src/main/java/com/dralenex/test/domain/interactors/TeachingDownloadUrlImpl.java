/*
 * Fetches a textbook's download address through the repository, stores it locally and then reports
 * it to the presenter. run() builds a GetDataCallBack and passes it, with the three constructor
 * strings, to getTeachingDownloadUrl. On a single-item success it converts the result and writes
 * it through DownloadTextbookDBUtil, then posts onSucceed via mMainThread. Errors are posted as
 * onFailed with the repository's status and message.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.data.storage.convert.Convert;
import com.dralenex.test.data.storage.util.DownloadTextbookDBUtil;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.TeachingdownloadUrl;
import com.dralenex.test.domain.repository.TeachingDownloadUrlRepository;

import java.util.List;

/**
 * 描述：获取教材下载地址并保存到本地数据库 Interactor的实现类
 */
public class TeachingDownloadUrlImpl extends AbstractInteractor {
    private TeachingDownloadUrlRepository mRepository;
    String passportId;
    String textbookId;
    String studentName;

    /**
     * Keeps the passport, textbook and student identifiers unchanged until run() forwards them, in
     * that order, to the repository; the main thread and presenter callback go to the base class.
     */
    public TeachingDownloadUrlImpl(MainThread mainThread,
                                   TeachingDownloadUrlRepository repository,
                                   PresenterCallBack<TeachingdownloadUrl> callBack, String passportId, String textbookId, String studentName) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.passportId = passportId;
        this.textbookId = textbookId;
        this.studentName = studentName;
    }

    @Override
    public void run() {
        GetDataCallBack<TeachingdownloadUrl> callBack = new GetDataCallBack<TeachingdownloadUrl>() {
            @Override
            public void onSuccess(List<TeachingdownloadUrl> data) {
            }

            @Override
            public void onSuccess(final TeachingdownloadUrl data) {
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");


                // The save runs on whatever thread invokes onSuccess and finishes before the post
                // below, so if the conversion or the insert throws, the presenter is never told of
                // success.
                DownloadTextbookDBUtil.addDownloadTextbook(Convert.teachingdownloadUrlToDownloadTextbook(data));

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

        mRepository.getTeachingDownloadUrl(passportId, textbookId, studentName, callBack);
    }
}
