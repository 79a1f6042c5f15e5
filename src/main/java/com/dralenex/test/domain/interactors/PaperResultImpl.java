/*
 * Fetches the result of a practice attempt, a PaperInfo, from PaperRepository using a practice
 * result id and a merchant id. It delivers that result to a presenter. run builds a
 * GetDataCallBack<PaperInfo>, calls getPaperResult, and posts either a single PaperInfo or an
 * error through mMainThread to the superclass-held callback. It uses the same repository type as
 * the interactors that load papers and practice history.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.PaperInfo;
import com.dralenex.test.domain.repository.PaperRepository;

import java.util.List;

public class PaperResultImpl extends AbstractInteractor {

    private PaperRepository mRepository;

    private String practiceResultId;
    private String merchantId;

    /**
     * Both ids are private and fixed at construction. There is no setter, so a different result
     * needs a new instance.
     */
    public PaperResultImpl(MainThread mainThread,
                           PaperRepository repository,
                           PresenterCallBack<PaperInfo> callback, String practiceResultId,
                           String merchantId) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.practiceResultId = practiceResultId;
        this.merchantId = merchantId;
    }

    @Override
    public void run() {

        // The list overload has an empty body. The repository is expected to report this result as
        // a single PaperInfo.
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
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // The practice result id comes first and the merchant id second. Both are Strings, so the
        // compiler will not flag a swap.
        mRepository.getPaperResult(practiceResultId,merchantId,callBack);
    }
}
