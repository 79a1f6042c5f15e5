/*
 * Shows a centered dialog asking the user to confirm a pre-exchange of one good passed in the
 * intent under GOODS. Confirm sends a pre-exchange request with the current student's passport id
 * and the good's id; the shared callback parses the reply and, on success, broadcasts the good's
 * id, opens FocusOKActivity and closes this dialog. Cancel simply closes it. Lifecycle overrides
 * report to the tracing agent before calling the superclass.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.domain.model.GoodsList;
import com.dralenex.test.domain.model.Response;
import com.dralenex.test.presentation.ui.exchangeshop.gson.GsonParser;
import com.dralenex.test.presentation.ui.exchangeshop.net.NetEngine;
import com.dralenex.test.presentation.ui.exchangeshop.volley.BaseCallback;
import com.dralenex.test.presentation.ui.exchangeshop.volley.EImgLoader;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 预兑换确认
 */
@NBSInstrumented
public class FocusActivity extends BDialogActivity implements View.OnClickListener, TraceFieldInterface {

    /**
     * Intent extra key under which callers pass the good as a Parcelable.
     */
    public static final String GOODS = "goods";

    private LinearLayout activityFocus;
    private TextView txtTitle;
    private ImageView imgIcon;
    private TextView txtName;
    private TextView txtHint;
    private Button btnCancel;
    private Button btnConfirm;

    /**
     * Set in init from the intent; stays null if the extra is missing, in which case the confirm
     * button gets no listener.
     */
    private GoodsList.DataBean.RowsBean goods;


    /**
     * onErrorResponse shows a message on a network error or an unparsable response, and the
     * dialog stays open.
     */
    private BaseCallback<String> callback = new BaseCallback<String>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            ToastUtil.showToast(FocusActivity.this, "预兑换失败，请稍后重试");
        }

        @Override
        public void onResponse(String response) {
            Response parserFromString = GsonParser.parserFromString(response, Response.class);

            // A parse failure reuses onErrorResponse with a null error, which that method never
            // reads.
            if (parserFromString == null) {
                onErrorResponse(null);
            } else if (parserFromString.isSuccess()) {
                // Success order: broadcast the good's id, start the success dialog, then finish so
                // this dialog leaves the back stack.
                Intent intent = new Intent("com.dralenex.action.FOCUSED_GOOD");
                intent.putExtra("good", goods.getId());
                sendBroadcast(intent);
                Intent intent1 = new Intent(FocusActivity.this, FocusOKActivity.class);
                startActivity(intent1);
                finish();
            } else {
                // A parsed but unsuccessful reply shows the server's message and leaves the dialog
                // open for another try.
                ToastUtil.showToast(FocusActivity.this, parserFromString.getMessage());

            }
        }
    };

    @Override
    protected int getWindowWidth() {
        // Window is 860 by 750 design units, each axis converted with its own screen ratio.
        return SampleApplicationLike.dimenHelper.getTranslateWidth(860);
    }

    @Override
    protected int getWindowHeight() {
        return SampleApplicationLike.dimenHelper.getTranslateHeight(750);
    }

    @Override
    protected int getWindowNear() {
        return Gravity.CENTER;
    }

    @Override
    protected int getContentLayoutResID() {
        return R.layout.activity_focus;
    }

    @Override
    protected void init() {
        activityFocus = (LinearLayout) findViewById(R.id.activityFocus);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        imgIcon = (ImageView) findViewById(R.id.imgIcon);
        txtName = (TextView) findViewById(R.id.txtName);
        txtHint = (TextView) findViewById(R.id.txtHint);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);

        // Padding, margins and sizes are in design units converted by the shared dimension helper
        // before any content is set.
        SampleApplicationLike.getInstance().dimenHelper.setPadding(activityFocus, 60, 0, 60, 40);
        SampleApplicationLike.getInstance().dimenHelper.setMargin(txtTitle, 0, 30, 0, 30);

        SampleApplicationLike.getInstance().dimenHelper.setSizeHorizontal(imgIcon, 180, 180);
        SampleApplicationLike.getInstance().dimenHelper.setMargin(imgIcon, 0, 80, 50, 80);

        SampleApplicationLike.getInstance().dimenHelper.setMargin(txtName, 0, 80, 0, 0);

        SampleApplicationLike.getInstance().dimenHelper.setSize(btnCancel, 280, 100);
        SampleApplicationLike.getInstance().dimenHelper.setMargin(btnCancel, 0, 0, 50, 0);

        SampleApplicationLike.getInstance().dimenHelper.setSize(btnConfirm, 280, 100);

        // Only a non-null good enables confirm, so goods is always set whenever onClick sees
        // btnConfirm.
        goods = getIntent().getParcelableExtra(GOODS);
        if (goods != null) {
            EImgLoader.get().setImage(goods.getCoverPicture(), imgIcon, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            txtName.setText(goods.getName());
            btnConfirm.setOnClickListener(this);
        }
        // Cancel is wired in every case, so the dialog can always be dismissed.
        btnCancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Any click other than btnConfirm, which here can only be btnCancel, closes the dialog;
        // confirm does not close it until the callback reports success.
        if (v == btnConfirm) {
            //预兑换
            NetEngine.execPresale(UserInfoUtil.instance().getStudentPassportId(), goods.getId(), callback);
        } else {
            finish();
        }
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
