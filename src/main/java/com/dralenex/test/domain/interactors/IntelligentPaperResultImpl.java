/*
 * Fetches one PaperInfo from IntelligentPaperRepository.getPaperResult by errorPracticeResultId
 * and merchantId, and reports it to a PresenterCallBack<PaperInfo>. run wraps the repository's
 * single-object success, or its error status and message, in a Runnable posted through the
 * inherited mMainThread. The presenter is then called from that Runnable and not straight from the
 * repository's callback.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.PaperInfo;
import com.dralenex.test.domain.repository.IntelligentPaperRepository;

import java.util.List;

public class IntelligentPaperResultImpl extends AbstractInteractor {

    private IntelligentPaperRepository mRepository;
    private String errorPracticeResultId;
    String merchantId;

    public IntelligentPaperResultImpl(MainThread mainThread, IntelligentPaperRepository repository, PresenterCallBack<PaperInfo> callback, String errorPracticeResultId, String merchantId) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.errorPracticeResultId = errorPracticeResultId;
        this.merchantId = merchantId;
    }

    @Override
    public void run() {
        GetDataCallBack<PaperInfo> callBack = new GetDataCallBack<PaperInfo>() {
            @Override
            public void onSuccess(List<PaperInfo> data) {

            }

            @Override
            public void onSuccess(final PaperInfo data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });

            }

            @Override
            public void onError(final String errorStatus, final String msg) {

                // errorStatus and msg are final so the Runnable can capture them unchanged for
                // onFailed.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });

            }
        };
        // errorPracticeResultId comes first and merchantId second; swapping them would query the
        // wrong record.
        mRepository.getPaperResult(errorPracticeResultId,merchantId, callBack);
    }
}
