/*
 * Inflates the empty-state layout into itself, filling its parent, and exposes setters for the
 * message text, its colour and size, and whether the image shows. The container view calls setText
 * on it before making it visible.
 */
package com.dralenex.test.presentation.ui.widget.common.loadingView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;

public class LoadingEmptyView extends LinearLayout {

    private TextView mTvInfoMsg;
    private ImageView img;

    public LoadingEmptyView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Attaching to this during inflation makes the layout's children children of this view, so
        // the findViewById lookups below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.view_loading_empty, this, true);
        mTvInfoMsg = (TextView) findViewById(R.id.tv_loadingview_empty);
        img = (ImageView) findViewById(R.id.img_loading_empty);
    }

    public void setText(int stringResourceId) {
        mTvInfoMsg.setVisibility(VISIBLE);
        mTvInfoMsg.setText(stringResourceId);
    }

    public void setText(String loadingText) {
        // Null or empty text makes the message INVISIBLE rather than GONE, so it still takes up
        // its space and keeps its previous text.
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
     * The flag is inverted: true hides the image with GONE, false shows it.
     */
    public void setImgVisiable(boolean hide) {
        if (hide) {
            img.setVisibility(GONE);
        } else {
            img.setVisibility(VISIBLE);
        }
    }

}
