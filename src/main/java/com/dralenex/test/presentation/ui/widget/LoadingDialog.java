/*
 * Builds a progress dialog in code: a white, centered vertical layout holding a ProgressView above
 * a message line, on a transparent window with no title. Touches outside do not close it. The
 * static show creates the dialog, sets its message, shows it and returns it so the caller can
 * dismiss it.
 */
package com.dralenex.test.presentation.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.presentation.ui.widget.common.loadingView.ProgressView;

/**
 * 加载进度框: 转圈的点加一行提示文字，点外面不消失
 */
public class LoadingDialog extends Dialog {

    private TextView mTvMessage;

    public LoadingDialog(Context context) {
        super(context);
        // The no-title feature is requested before setContentView, which Android requires for
        // window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 20 dp to pixels: on a density-2.0 screen this gives 40 px of padding on each
        // side.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressView(context));
        mTvMessage = new TextView(context);
        mTvMessage.setGravity(Gravity.CENTER);
        layout.addView(mTvMessage);
        setContentView(layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    /**
     * 创建并显示
     */
    public static LoadingDialog show(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }
}
