/*
 * Base fragment that routes BaseLoadDataView callbacks to a LoadingView. Each callback is dropped
 * when the hosting activity is missing or finishing.
 */
package com.dralenex.test.presentation.ui;

import android.app.Activity;

import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.view.BaseLoadDataView;

public abstract class BaseLoadDataFragment extends BaseFragment implements BaseLoadDataView {
    /**
     * This class never assigns loadingView, so subclasses must set it before any callback reaches
     * it while the page exists.
     */
    protected LoadingView loadingView;

    @Override
    public void showNodata() {
        if (pageIsExist())
            loadingView.loadingEmpty();
    }

    protected boolean pageIsExist() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }

    @Override
    public void showProgress() {
        if (pageIsExist())
            loadingView.startLoading();
    }

    @Override
    public void hideProgress() {
        if (pageIsExist())
            loadingView.finishLoading();
    }

    @Override
    public void showError(String errorCode,String errorMsg) {
        // The three-argument overload takes the message before the code, which is the reverse of
        // this method's parameter order.
        if (pageIsExist())
             showError(loadingView, errorMsg, errorCode);
    }



}
