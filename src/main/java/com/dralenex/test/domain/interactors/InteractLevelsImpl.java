/*
 * Loads the list of InteractChapter levels for one paperId from InteractRepository.getLevels and
 * hands it to a PresenterCallBack<List<InteractChapter>>. Unlike the single-object interactors,
 * this one forwards the list overload of GetDataCallBack. Both success and error are posted as
 * Runnables through the inherited mMainThread before the presenter sees them.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.InteractRepository;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;

import java.util.List;

public class InteractLevelsImpl extends AbstractInteractor {

    private InteractRepository mRepository;
    private String paperId;

    public InteractLevelsImpl(MainThread mainThread, InteractRepository repository, String paperId, PresenterCallBack<List<InteractChapter>> callback) {
        super(mainThread, callback);

        this.mRepository = repository;
        this.paperId = paperId;
    }

    @Override
    public void run() {
        GetDataCallBack<InteractChapter> callBack = new GetDataCallBack<InteractChapter>() {
            @Override
            public void onSuccess(final List<InteractChapter> data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(InteractChapter data) {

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
        // The callback is built before this call so the repository can report through it.
        mRepository.getLevels(paperId, callBack);
    }
}
