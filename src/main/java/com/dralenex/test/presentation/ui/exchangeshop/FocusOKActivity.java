/*
 * A centered dialog-style screen confirming that a goods item was followed. Its overrides hand the
 * BDialogActivity superclass a window width and height scaled through dimenHelper, a center
 * gravity and the activity_focus_ok layout. init binds and sizes the views, and the confirm
 * button's click simply closes the screen.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;

/**
 * 关注商品成功
 */

public class FocusOKActivity extends BDialogActivity implements View.OnClickListener {

    private LinearLayout activityFocusOK;
    private TextView txtTitle, txtHint;
    private Button btnConfirm;

    @Override
    protected int getWindowWidth() {
        // The width of 860 and the height of 640 are design values that dimenHelper scales to this
        // screen, so the dialog keeps its proportions across devices.
        return SampleApplicationLike.dimenHelper.getTranslateWidth(860);
    }

    @Override
    protected int getWindowHeight() {
        return SampleApplicationLike.dimenHelper.getTranslateHeight(640);
    }

    @Override
    protected int getWindowNear() {
        return Gravity.CENTER;
    }

    @Override
    protected int getContentLayoutResID() {
        return R.layout.activity_focus_ok;
    }

    @Override
    protected void init() {
        // The margins and size set below use the same design units and are scaled by dimenHelper.
        activityFocusOK = (LinearLayout) findViewById(R.id.activityFocusOK);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtHint = (TextView) findViewById(R.id.txtHint);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        SampleApplicationLike.getInstance().dimenHelper.setMargin(activityFocusOK, 60, 0, 60, 40);
        SampleApplicationLike.getInstance().dimenHelper.setMargin(txtTitle, 0, 30, 0, 30);
        SampleApplicationLike.getInstance().dimenHelper.setMargin(txtHint, 0, 60, 0, 60);
        SampleApplicationLike.getInstance().dimenHelper.setSize(btnConfirm, 280, 100);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * Only btnConfirm registers this listener, so any click that arrives here finishes the dialog
     * and returns to the screen beneath.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
