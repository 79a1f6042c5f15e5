/*
 * Inflates the error-state layout into itself and wraps its message text, image and an extra
 * clickable text view. The extra view starts hidden; callers reveal it with showUpdateView and
 * give it its own click handler, separate from any handler set on this whole view.
 */
package com.dralenex.test.presentation.ui.widget.common.loadingView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;

public class LoadingErrorView extends LinearLayout {

    private TextView mTvInfoMsg;
    private ImageView img;
    private TextView tvUpdateView;

    public LoadingErrorView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.view_loading_error, this, true);
        mTvInfoMsg = (TextView) findViewById(R.id.tv_loading_error);
        img = (ImageView) findViewById(R.id.img_loading_error);
        tvUpdateView = (TextView) findViewById(R.id.tv_update_UI);
        // Hidden here whatever the layout says, so only an explicit showUpdateView(true) reveals
        // it.
        tvUpdateView.setVisibility(GONE);
    }

    public void setText(int stringResourceId) {
        mTvInfoMsg.setVisibility(View.VISIBLE);
        mTvInfoMsg.setText(stringResourceId);
    }

    public void setText(String loadingText) {
        // Null or empty text makes the message INVISIBLE, keeping its space, and leaves the
        // previous text in place.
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

    public void setTextSize(float size) {
        mTvInfoMsg.setTextSize(size);
    }

    /**
     * True hides the image with GONE; false shows it.
     */
    public void setImgVisiable(boolean hide) {
        if (hide) {
            img.setVisibility(GONE);
        } else {
            img.setVisibility(VISIBLE);
        }
    }

    public void showUpdateView(boolean show) {
        tvUpdateView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setUpdateOnclickListener(OnClickListener onclickListener) {
        tvUpdateView.setOnClickListener(onclickListener);
    }
}
