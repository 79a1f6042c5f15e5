/*
 * Shows a fixed-size, centered dialog with a title, a hint and a single confirm button that closes
 * it. The base dialog activity takes its width, height, gravity and layout from the four
 * overrides; init then looks up the views, scales their margins and the button size from design
 * units, and registers the click handler. The lifecycle overrides report creation, resume, start
 * and stop to the tracing agent before passing to the superclass.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ExchangeOKActivity extends BDialogActivity implements View.OnClickListener, TraceFieldInterface {

    private LinearLayout activityExchangeOK;
    private TextView txtTitle;
    private TextView txtHint;
    private Button btnConfirm;

    @Override
    protected int getWindowWidth() {
        // Width uses the horizontal conversion of 860 design units and height the vertical
        // conversion of 640, so each axis scales with its own screen dimension.
        return SampleApplicationLike.getInstance().dimenHelper.getTranslateWidth(860);
    }

    @Override
    protected int getWindowHeight() {
        return SampleApplicationLike.getInstance().dimenHelper.getTranslateHeight(640);
    }

    @Override
    protected int getWindowNear() {
        return Gravity.CENTER;
    }

    @Override
    protected int getContentLayoutResID() {
        return R.layout.activity_exchange_ok;
    }

    @Override
    protected void init() {
        activityExchangeOK = (LinearLayout) findViewById(R.id.activity_exchange_ok);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtHint = (TextView) findViewById(R.id.txtHint);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);


        SampleApplicationLike.getInstance().dimenHelper.setMargin(activityExchangeOK, 60, 0, 60, 40);

        SampleApplicationLike.getInstance().dimenHelper.setMargin(txtTitle, 0, 30, 0, 30);

        SampleApplicationLike.getInstance().dimenHelper.setMargin(txtHint, 0, 60, 0, 60);

        SampleApplicationLike.getInstance().dimenHelper.setSize(btnConfirm, 280, 100);


        // The activity is its own listener and confirm is the only view registered, so onClick
        // needs no check of which view was clicked.
        btnConfirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // finish sits between the tracing enter and exit calls so the click is recorded as one
        // event.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        finish();
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
