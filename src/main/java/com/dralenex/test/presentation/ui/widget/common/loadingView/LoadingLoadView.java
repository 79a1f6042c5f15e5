package com.dralenex.test.presentation.ui.widget.common.loadingView;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Full-size panel for the loading state: the dot spinner with a message under it.
 */
public class LoadingLoadView extends LinearLayout {

    private ProgressView mProgressView;
    private TextView mTvInfoMsg;

    public LoadingLoadView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mProgressView = new ProgressView(context);
        addView(mProgressView);
        mTvInfoMsg = new TextView(context);
        mTvInfoMsg.setGravity(Gravity.CENTER);
        addView(mTvInfoMsg);
    }

    public void setText(int stringResourceId) {
        mTvInfoMsg.setVisibility(VISIBLE);
        mTvInfoMsg.setText(stringResourceId);
    }

    /**
     * Null or empty text hides the message with INVISIBLE, like the empty and error panels.
     */
    public void setText(String loadingText) {
        if (TextUtils.isEmpty(loadingText)) {
            mTvInfoMsg.setVisibility(INVISIBLE);
            return;
        }
        mTvInfoMsg.setVisibility(VISIBLE);
        mTvInfoMsg.setText(loadingText);
    }

    public void setTextColor(int color) {
        mTvInfoMsg.setTextColor(color);
    }

    /**
     * Same sense as setImgVisiable on the sibling panels: true removes the spinner, false shows it.
     */
    public void setProgressVisiable(boolean hide) {
        mProgressView.setVisibility(hide ? GONE : VISIBLE);
    }
}
