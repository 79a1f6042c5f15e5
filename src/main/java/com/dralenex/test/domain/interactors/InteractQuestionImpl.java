/*
 * Requests the analysis of one interactive question by chapterQuestionId from
 * InteractRepository.getQuestionAnlysis and relays it to a PresenterCallBack<InteractQuestion>.
 * The work is done in execute. It builds a GetDataCallBack whose single-object success and whose
 * error each post a Runnable via the inherited mMainThread, and that Runnable then calls the
 * presenter.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.InteractQuestion;
import com.dralenex.test.domain.repository.InteractRepository;

import java.util.List;

public class InteractQuestionImpl extends AbstractInteractor {

    private String chapterQuestionId;
    private InteractRepository mRepository;

    public InteractQuestionImpl(MainThread mainThread, InteractRepository repository, String chapterQuestionId, PresenterCallBack<InteractQuestion> callback) {
        super(mainThread, callback);

        this.chapterQuestionId = chapterQuestionId;
        this.mRepository = repository;
    }

    @Override
    public void execute() {

        GetDataCallBack<InteractQuestion> callBack = new GetDataCallBack<InteractQuestion>() {
            @Override
            public void onSuccess(List<InteractQuestion> data) {

            }

            @Override
            public void onSuccess(final InteractQuestion data) {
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
        // chapterQuestionId is the only query key; it is passed through unchecked, even when null
        // or empty.
        mRepository.getQuestionAnlysis(chapterQuestionId, callBack);
    }
}
