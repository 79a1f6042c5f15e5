/*
 * Stacks a loading view, the empty view and the error view in one frame and shows one of them
 * through the LoadView methods. Each start, error or empty call picks the child via setStatus,
 * makes the frame visible, then refreshes that child's message and background. finishLoading only
 * hides the frame. A message passed to these calls is remembered, so a later call without one
 * reuses it.
 */
package com.dralenex.test.presentation.ui.widget.common.loadingView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dralenex.test.R;
import com.dralenex.test.utils.StringUtils;

public class LoadingView extends FrameLayout implements LoadView {
    private final static int LOADINGVIEW_STATUS_LOADING = 1;
    private final static int LOADINGVIEW_STATUS_ERROR = 2;
    private final static int LOADINGVIEW_STATUS_EMPTY = 3;
    LoadingLoadView mLoadingView;
    LoadingEmptyView mEmptyView;
    LoadingErrorView mErrorView;
    /**
     * When true, startLoading turns off the loading child's progress indicator each time; read
     * from attribute index 3.
     */
    boolean disloading;
    /**
     * Messages used when a call supplies none; a non-empty message passed to a state method
     * replaces the matching one for later calls.
     */
    private String mStrInfoMsg = "", mStrErrorMsg = "网络异常，请稍后重试", mStrEmptyMsg = "暂时没有数据";
    private int mBgNormal;
    private int mBgError;
    private int status;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Set only when a background drawable from the attributes was applied; while true, the state
     * methods leave every child's background alone.
     */
    boolean mHasBgDrawable = false;

    private void init(AttributeSet attrs) {
        // In the layout editor no children are built and only the GONE visibility below is
        // applied.
        if (!isInEditMode()) {
            mLoadingView = new LoadingLoadView(getContext());
            addView(mLoadingView);
            mEmptyView = new LoadingEmptyView(getContext());
            addView(mEmptyView);
            mErrorView = new LoadingErrorView(getContext());
            addView(mErrorView);
            Resources res = getResources();
            res.getDimension(R.dimen.default_text_size);
            int defaultTxtColor = res.getColor(R.color.default_text_color);
            if (attrs != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(
                        attrs, R.styleable.LoadingView, 0, 0);

                // Attribute indices are positions in the LoadingView styleable array, so they must
                // match the order of its declared attributes.
                disloading = typedArray.getBoolean(3, false);

                int textColor = typedArray
                        .getColor(4, defaultTxtColor);
                mLoadingView.setTextColor(textColor);
                Drawable bgId = typedArray
                        .getDrawable(6);
                // A drawable background takes precedence over the plain colour; if applying it
                // throws, the flag stays false and the colour below is used instead.
                if (bgId != null) {
                    try {
                        mLoadingView.setBackground(bgId);
                        mHasBgDrawable = true;
                    } catch (Exception e) {
                        mHasBgDrawable = false;
                    }
                }
                mBgNormal = typedArray.getColor(7, 0x00ffffff);
                if (!mHasBgDrawable) {
                    mLoadingView.setBackgroundColor(mBgNormal);
                }
                mBgError = typedArray.getColor(8, 0xffffffff);
                mStrInfoMsg = typedArray
                        .getString(0);
                setText(mStrInfoMsg);
                mStrErrorMsg = typedArray
                        .getString(1);
                // Only the empty message checks hasValue, so its built-in default survives when
                // the attribute is absent.
                if (typedArray.hasValue(2)) {
                    mStrEmptyMsg = typedArray
                            .getString(2);
                }

                typedArray.recycle();
            }
        }
        // The whole frame starts hidden until a state method is called.
        setVisibility(GONE);
    }

    @Override
    public void addView(View child, int index,
                        android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

    }

    /**
     * Hides all three children first, then shows the one for the given status; an unknown value
     * leaves all of them hidden.
     */
    private void setStatus(int status) {
        mLoadingView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        switch (status) {
            case LOADINGVIEW_STATUS_LOADING:
                mLoadingView.setVisibility(VISIBLE);
                break;
            case LOADINGVIEW_STATUS_EMPTY:
                mEmptyView.setVisibility(VISIBLE);
                break;
            case LOADINGVIEW_STATUS_ERROR:
                mErrorView.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setText(int stringResourceId) {
        mLoadingView.setText(stringResourceId);
    }

    public void setText(String text) {
        mLoadingView.setText(text);
    }

    public void setEmptyText(String text) {
        mEmptyView.setText(text);
    }

    @Override
    public void startLoading() {
        startLoading(null);
    }

    @Override
    public void startLoading(String msg) {
        setStatus(LOADINGVIEW_STATUS_LOADING);
        setVisibility(VISIBLE);
        // Example: startLoading("Saving") stores the text, so a following startLoading() shows
        // "Saving" again.
        if (!StringUtils.isEmpty(msg)) {
            mStrInfoMsg = msg;
        }
        mLoadingView.setText(mStrInfoMsg);
        mLoadingView.setProgressVisiable(!disloading);
        // Without an attribute drawable, each entry into a state re-applies that state's colour to
        // its child.
        if (!mHasBgDrawable) {
            mLoadingView.setBackgroundColor(mBgNormal);
        }
    }

    @Override
    public void finishLoading() {
        // Only the frame is hidden; the children keep the visibility from the last status until
        // the next state call resets it.
        setVisibility(GONE);
    }

    @Override
    public void loadingError() {
        loadingError(null);
    }

    @Override
    public void loadingError(String info) {
        setStatus(LOADINGVIEW_STATUS_ERROR);
        setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(info)) {
            mStrErrorMsg = info;
        }
        mErrorView.setText((mStrErrorMsg));
        if (!mHasBgDrawable) {
            mErrorView.setBackgroundColor(mBgError);
        }
    }

    @Override
    public void loadingEmpty() {
        loadingEmpty(null);
    }

    @Override
    public void loadingEmpty(String info) {
        setVisibility(VISIBLE);
        setStatus(LOADINGVIEW_STATUS_EMPTY);

        if (!StringUtils.isEmpty(info)) {
            mStrEmptyMsg = info;
        }
        mEmptyView.setText(mStrEmptyMsg);
        if (!mHasBgDrawable) {
            // The empty state uses the error background colour, not the normal one.
            mEmptyView.setBackgroundColor(mBgError);
        }
    }

    public void setLoadErrorViewOnclickListener(
            View.OnClickListener onclickListener) {
        // This listener is on the whole error view, separate from the update view's listener set
        // below.
        mErrorView.setOnClickListener(onclickListener);
    }

    public void setUpdateViewOnclickListener(View.OnClickListener onclickListener) {
        mErrorView.setUpdateOnclickListener(onclickListener);
    }

    public void showUpdateView(boolean show) {
        mErrorView.showUpdateView(show);
    }
}
