/*
 * Fetches a Query2CPersonalInfo for one student passport id and passes the outcome on to a
 * presenter callback. The constructor stores the repository and the id. run() builds a
 * GetDataCallBack and gives it, with the id, to the repository, which reports back through it. A
 * single-object success or an error is wrapped in a Runnable and handed to mMainThread.post, so
 * mCallBack is never called directly from the repository's callback.
 */
package com.dralenex.test.domain.interactors;

import android.util.Log;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.Query2CPersonalInfo;
import com.dralenex.test.domain.repository.Query2CPersonalInfoRepository;

import java.util.List;

public class Query2CPersonalIInfoImpl extends AbstractInteractor {
    private Query2CPersonalInfoRepository mRepository;
    /**
     * Set only in the constructor and never reassigned, so every run() of one instance queries the
     * same id.
     */
    private String studentPassportId;

    public Query2CPersonalIInfoImpl(MainThread mainThread, Query2CPersonalInfoRepository repository, PresenterCallBack<Query2CPersonalInfo> callBack
            , String studentPassportId) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.studentPassportId = studentPassportId;
    }

    @Override
    public void run() {
        GetDataCallBack<Query2CPersonalInfo> getDataCallBack = new GetDataCallBack<Query2CPersonalInfo>() {
            @Override
            public void onSuccess(Query2CPersonalInfo query2CPersonalInfo) {
                // Logs at error level on each single-object success, before the result is posted.
                Log.e("肠胃微微绯闻绯闻绯闻","肠胃微微绯闻绯闻绯闻");
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(query2CPersonalInfo);
                    }
                });

            }

            // A list result is dropped: nothing is posted, so mCallBack gets neither onSucceed nor
            // onFailed for that call.
            @Override
            public void onSuccess(List<Query2CPersonalInfo> query2CPersonalInfos) {
            }

            @Override
            public void onError(String code, String error) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(code, error);
                    }
                });
            }
        };
        // The repository call comes last, so it receives a fully built callback. When the callback
        // fires, and on which thread, is up to the repository.
        mRepository.getQuery2CPersonalInfo(studentPassportId, getDataCallBack);
    }
}
