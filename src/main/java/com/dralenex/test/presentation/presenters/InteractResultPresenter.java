/*
 * Loads interactive-lecture results for one textbook version and chapter and routes them to an
 * InteractResultView. It also keeps the last successful list for later reads through getDataList.
 * loadData shows progress, then builds an InteractResultImpl interactor from the MainThreadImpl
 * singleton, a new repository, both ids and a callback, and starts it. The callback hides
 * progress, then shows the error, an empty state or the loaded results.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.InteractRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.InteractResultImpl;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractResult;
import com.dralenex.test.presentation.view.InteractResultView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动讲堂结果界面
 */
public class InteractResultPresenter {
    InteractResultView interactResultView;

    public InteractResultPresenter(InteractResultView interactResultView) {
        this.interactResultView = interactResultView;
    }

    /**
     * Cached copy of the most recent response; each success replaces its contents, and a failure
     * leaves it untouched.
     */
    protected List<InteractResult> dataList = new ArrayList<>();

    public void loadData(String textbookVersionId, String chapterId) {
        interactResultView.showProgress();               // 提示信息
        InteractResultImpl mInteractResultImpl = new InteractResultImpl(MainThreadImpl.getInstance(), new InteractRepositoryImpl(), textbookVersionId, chapterId, new PresenterCallBack<List<InteractResult>>() {
            @Override
            public void onFailed(String errorCode, String errorMsg) {
                interactResultView.hideProgress();
                interactResultView.showError(errorCode, errorMsg);      // 错误信息
            }

            @Override
            public void onSucceed(List<InteractResult> obj) {
                interactResultView.hideProgress();
                // Clearing runs before the empty check, so a null or empty response also wipes the
                // previous rows and getDataList then returns an empty list.
                dataList.clear();
                if (obj == null || obj.size() == 0) {
                    interactResultView.showNodata();
                } else {
                    dataList.addAll(obj);
                    interactResultView.loadSuccess(obj);
                }
            }
        });
        mInteractResultImpl.execute();
    }

    /**
     * Returns the live list rather than a copy, so callers see it change when a later load
     * succeeds.
     */
    public List<InteractResult> getDataList() {
        return dataList;
    }
}
