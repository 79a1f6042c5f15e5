/*
 * Fetches teaching detail for a textbook id and an int type, and delivers it to a presenter. The
 * constructor stores the repository, id and type. It overrides execute, which builds a
 * GetDataCallBack and calls getTeachingDetail with all three. A single TeachingDetail success logs
 * a fixed error-level line and is posted through mMainThread to the presenter. An error is posted
 * the same way, and a list success is ignored.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.TeachingDetail;
import com.dralenex.test.domain.repository.TeachingRepository;

import java.util.List;

public class TeachingDetailImpl extends AbstractInteractor {
    private TeachingRepository mRepository;
    String textbookId;
    /**
     * Passed through to getTeachingDetail unchanged; its allowed values are not checked here.
     */
    int type;

    public TeachingDetailImpl(MainThread mainThread,
                              TeachingRepository mRepository,
                              PresenterCallBack<TeachingDetail> mCallBack, String textbookId, int type) {
        super(mainThread, mCallBack);
        this.mRepository = mRepository;
        this.textbookId = textbookId;
        this.type = type;
    }

    @Override
    public void execute() {
        final GetDataCallBack<TeachingDetail> getDataCallBack = new GetDataCallBack<TeachingDetail>() {
            @Override
            public void onSuccess(final TeachingDetail data) {
                // The fixed tag and message are logged at error level on each successful single
                // result.
                Log.e("肠胃微微绯闻绯闻绯闻", "肠胃微微绯闻绯闻绯闻");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            // The presenter takes one TeachingDetail, so a list result is dropped.
            @Override
            public void onSuccess(final List<TeachingDetail> data) {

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
        // Uses the same TeachingRepository type as the catalog interactor, but calls
        // getTeachingDetail with the textbook id followed by type.
        mRepository.getTeachingDetail(textbookId, type, getDataCallBack);
    }
}
