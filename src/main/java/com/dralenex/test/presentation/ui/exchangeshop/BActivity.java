/*
 * Provides an abstract base activity that sets a layout chosen by the subclass, optionally puts a
 * subclass-built custom view into the support action bar, paints the window background white, and
 * forwards the BaseLoadDataView load-state callbacks to a LoadingView. Subclasses must assign
 * loadingView before any show or hide callback runs, because each of them dereferences it.
 * showError and commitError turn error codes into display text by the same precedence; the first
 * sends the text to a LoadingView and the second shows it as a short toast.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.view.BaseLoadDataView;
import com.dralenex.test.utils.StringUtils;

/**
 * Activity基类
 */
public abstract class BActivity extends AppCompatActivity implements BaseLoadDataView {

    /**
     * Assigned by subclasses and used by showNodata, showProgress, hideProgress and the
     * one-parameter-pair showError.
     */
    protected LoadingView loadingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout id comes from onCreateLayout, so the content exists before the action bar is
        // configured below.
        super.setContentView(onCreateLayout());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // When buildActionBar returns null, the action bar keeps its default look.
            View actionbarView = buildActionBar();
            if (actionbarView != null) {
                // ActionBar.setElevation is only available from API 21, so older devices keep the
                // bar shadow.
                if (Build.VERSION.SDK_INT >= 21) {
                    actionBar.setElevation(0);
                }
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setTitle("");
                actionBar.setCustomView(actionbarView);
                // The custom view's parent is cast to Toolbar. Its height is set to the custom
                // view's layout height and its insets are cleared so the custom view fills the bar
                // edge to edge.
                Toolbar toolbar = (Toolbar) actionBar.getCustomView().getParent();
                toolbar.getLayoutParams().height = actionbarView.getLayoutParams().height;
                toolbar.setContentInsetsRelative(0, 0);
            }
        }

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#ffffff"));
        getWindow().setBackgroundDrawable(colorDrawable);
    }

    /**
     * 创建 ActionBar 布局
     */
    abstract protected View buildActionBar();

    /**
     * 创建布局文件
     */
    abstract protected int onCreateLayout();

    @Override
    public void showNodata() {
        loadingView.loadingEmpty();
    }

    @Override
    public void showProgress() {
        loadingView.startLoading();
    }

    @Override
    public void hideProgress() {
        loadingView.finishLoading();
    }

    @Override
    public void showError(String errorCode, String errorMessage) {
        // The arguments are passed as (message, code) to match the overload's parameter order.
        showError(loadingView, errorMessage, errorCode);
    }

    /**
     * The first matching rule wins. Two specific code strings map to load_failed, and code "1000"
     * maps to net_not_connect. Otherwise a non-empty message is used as is, and anything else
     * gives "". For example, code "500" with message "timeout" shows "timeout", and code "1000"
     * shows the net_not_connect text whatever the message.
     */
    protected void showError(LoadingView loadingView, String errorMsg, String errorCode) {
        String msg;
        if (!StringUtils.isEmpty(errorCode) && (errorCode.equals("\u7f51\u7edc\u9519\u8bef") ||
                errorCode.equals("\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u6709\u8bef"))) {
            msg = getString(R.string.load_failed);
        } else if (!StringUtils.isEmpty(errorCode) && errorCode.equals("1000")) {
            msg = getString(R.string.net_not_connect);
        } else if (!StringUtils.isEmpty(errorMsg)) {
            msg = errorMsg;
        } else {
            msg = "";
        }
        loadingView.loadingError(msg);
    }

    /**
     * Uses the same mapping as showError but shows the result as a short toast. Nothing is shown
     * when the result is empty, for example when both code and msg are null or empty.
     */
    protected void commitError(String code, String msg) {
        String resultMsg;
        if (!StringUtils.isEmpty(code) && (code.equals("\u7f51\u7edc\u9519\u8bef") ||
                code.equals("\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u6709\u8bef"))) {
            resultMsg = getString(R.string.load_failed);
        } else if (!StringUtils.isEmpty(code) && code.equals("1000")) {
            resultMsg = getString(R.string.net_not_connect);
        } else if (!StringUtils.isEmpty(msg)) {
            resultMsg = msg;
        } else {
            resultMsg = "";
        }
        if (!StringUtils.isEmpty(resultMsg)) {
            ToastUtil.showShortToast(this, resultMsg);
        }
    }
}
