/*
 * Fetches the list of InteractResult entries for a textbook and chapter from
 * InteractRepository.getResult and reports it to a PresenterCallBack<List<InteractResult>>.
 * execute builds a GetDataCallBack. Its list success and its error each wrap the matching
 * presenter call in a Runnable posted through the inherited mMainThread.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.InteractRepository;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractResult;

import java.util.List;

public class InteractResultImpl extends AbstractInteractor {

    String textBookId;
    String chapterId;
    private InteractRepository mRepository;

    public InteractResultImpl(MainThread mainThread, InteractRepository repository, String textBookId, String chapterId, PresenterCallBack<List<InteractResult>> callback) {
        super(mainThread, callback);

        this.mRepository = repository;
        this.textBookId = textBookId;
        this.chapterId = chapterId;

    }

    @Override
    public void execute() {

        GetDataCallBack<InteractResult> callBack = new GetDataCallBack<InteractResult>() {
            @Override
            public void onSuccess(final List<InteractResult> data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(InteractResult data) {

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
        // textBookId goes first and chapterId second, the order in which they were stored.
        mRepository.getResult(textBookId, chapterId, callBack);
    }
}
