/*
 * Fetches the chapter catalog for a textbook id and hands the chapter list to a presenter. The
 * constructor stores the repository and the id. Unlike most interactors in this package, this one
 * overrides execute rather than run, and there it builds a GetDataCallBack and calls getCatalog. A
 * list success or an error is posted through mMainThread to the presenter callback, and a single
 * InteractChapter success is ignored.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.TeachingRepository;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;

import java.util.List;

public class TeachingCatalogImpl extends AbstractInteractor {
    private TeachingRepository mRepository;
    /**
     * Passed unchanged to getCatalog; the constructor does not check it for null or empty.
     */
    String tetbookId;

    public TeachingCatalogImpl(MainThread mainThread,
                               TeachingRepository mRepository,
                               PresenterCallBack<List<InteractChapter>> mCallBack, String tetbookId) {
        super(mainThread, mCallBack);
        this.mRepository = mRepository;
        this.tetbookId =tetbookId;
    }

    /**
     * The work happens in this override of execute. Any run-based scheduling in the base class
     * does not apply unless that class routes to execute.
     */
    @Override
    public void execute() {
        // The presenter expects List<InteractChapter>, so the single-chapter overload is left
        // empty.
        final GetDataCallBack<InteractChapter> getDataCallBack = new GetDataCallBack<InteractChapter>() {
            @Override
            public void onSuccess(final InteractChapter data) {
            }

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
            public void onError(final String errorStatus, final String msg) {
                // errorStatus and msg are forwarded unchanged through the MainThread executor.
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        mRepository.getCatalog(tetbookId, getDataCallBack);
    }
}
