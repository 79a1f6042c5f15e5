/*
 * Shows a dialog-style window for redeeming one shop item, either a goods entry or an existing
 * order passed in through the Intent, paid in vcoin. init binds and sizes the views, then requests
 * the user's mail info; mailCallback passes the result to setMailinfo. setMailinfo either shows
 * prompts to add an address or enlarges the window and shows the receiver, the cost and the
 * cancel/confirm buttons. The quantity buttons recompute the cost and enable confirm only while
 * the app-wide coin balance covers it. Confirm sends the order, and callback deducts the spent
 * coins and opens ExchangeOKActivity when the server reports success.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.domain.model.GoodsList;
import com.dralenex.test.domain.model.MailInfoExchange;
import com.dralenex.test.domain.model.Orders;
import com.dralenex.test.domain.model.Response;
import com.dralenex.test.presentation.ui.activities.AcitvityMailAddress;
import com.dralenex.test.presentation.ui.exchangeshop.gson.GsonParser;
import com.dralenex.test.presentation.ui.exchangeshop.net.NetEngine;
import com.dralenex.test.presentation.ui.exchangeshop.volley.BaseCallback;
import com.dralenex.test.presentation.ui.exchangeshop.volley.EImgLoader;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ExchangeActivity extends BDialogActivity implements
        View.OnClickListener, TraceFieldInterface {
    /**
     * Intent extra keys. init reads GOODS first and looks for ORDER only when no goods item was
     * passed.
     */
    public static final String GOODS = "goods";
    public static final String ORDER = "order";

    private LinearLayout activityExchange;
    private TextView txtTitle;
    private LinearLayout llayoutIcon;
    private ImageView imgIcon;
    private TextView txtName;
    private LinearLayout llayoutNumber;
    private TextView txtNumber;
    private LinearLayout llayoutNumValue;
    private ImageView imgCut;
    private ImageView imgAdd;
    private TextView txtValue;
    private LinearLayout llayoutPost;
    private TextView txtAddr;
    private TextView txtChangeAddr;
    private RelativeLayout rlayoutFullPost;
    private TextView txtUnsetAddr;
    private TextView txtAppendAddr;
    private TextView txtNamePhone;
    private TextView txtProvinceCity;
    private TextView txtAddrInfo;
    private Button btnCancel;
    private Button btnConfirm;
    private TextView txtCostName;
    private TextView txtCostCoins;
    private TextView txtChangeAddr2;

    /**
     * At most one of goods and order is non-null, because init reads ORDER only after GOODS comes
     * back null. receiver stays null until the mail-info response carries data.
     */
    private GoodsList.DataBean.RowsBean goods;
    private Orders.DataBean order;
    private MailInfoExchange.DataBean receiver;

    /**
     * Quantity to redeem. It starts at 1, and cutValue never lowers it below 1.
     */
    private int value = 1;
    /**
     * Total cost worked out in submitOrderGoods and kept in a field, because the order callback
     * runs later and subtracts it from the app balance.
     */
    private int sumCoins = 0;

    @Override
    protected int getWindowWidth() {
        return
                SampleApplicationLike
                        .getInstance()
                        .dimenHelper
                        .getTranslateWidth(860);
    }

    @Override
    protected int getWindowHeight() {
        return
                SampleApplicationLike
                        .getInstance()
                        .dimenHelper
                        .getTranslateHeight(880);
    }

    @Override
    protected int getWindowNear() {
        return Gravity.CENTER;
    }

    @Override
    protected int getContentLayoutResID() {
        return R.layout.activity_exchange;
    }

    /**
     * Views must be looked up before the dimenHelper sizing calls and listener registration below,
     * which all dereference these fields.
     */
    @Override
    protected void init() {

        activityExchange = (LinearLayout) findViewById(R.id.activityExchange);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        llayoutIcon = (LinearLayout) findViewById(R.id.llayoutIcon);
        imgIcon = (ImageView) findViewById(R.id.imgIcon);
        txtName = (TextView) findViewById(R.id.txtName);
        llayoutNumber = (LinearLayout) findViewById(R.id.llayoutNumber);
        txtNumber = (TextView) findViewById(R.id.txtNumber);
        llayoutNumValue = (LinearLayout) findViewById(R.id.llayoutNumValue);
        imgCut = (ImageView) findViewById(R.id.imgCut);
        imgAdd = (ImageView) findViewById(R.id.imgAdd);
        txtValue = (TextView) findViewById(R.id.txtValue);
        llayoutPost = (LinearLayout) findViewById(R.id.llayoutPost);
        txtAddr = (TextView) findViewById(R.id.txtAddr);
        txtChangeAddr = (TextView) findViewById(R.id.txtChangeAddr);
        txtChangeAddr2 = (TextView) findViewById(R.id.txtChangeAddr2);
        rlayoutFullPost = (RelativeLayout) findViewById(R.id.rlayoutFullPost);
        txtUnsetAddr = (TextView) findViewById(R.id.txtUnsetAddr);
        txtAppendAddr = (TextView) findViewById(R.id.txtAppendAddr);
        txtNamePhone = (TextView) findViewById(R.id.txtNamePhone);
        txtProvinceCity = (TextView) findViewById(R.id.txtProvinceCity);
        txtAddrInfo = (TextView) findViewById(R.id.txtAddrInfo);

        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);

        txtCostName = (TextView) findViewById(R.id.txtCostName);
        txtCostCoins = (TextView) findViewById(R.id.txtCostCoins);

        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setMargin(activityExchange, 60, 30, 60, 40);

        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setMargin(txtTitle, 0, 0, 0, 30);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setMargin(llayoutIcon, 0, 60, 0, 60);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setSize(imgIcon, 180, 180);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setMargin(imgIcon, 0, 0, 40, 0);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setSize(llayoutNumValue, 300, 82);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setSizeHorizontal(imgCut, 80, 80);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setSizeHorizontal(imgAdd, 80, 80);

        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setMargin(txtUnsetAddr, -1, 20, -1, -1);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setMargin(llayoutPost, -1, 20, -1, -1);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setMargin(txtNamePhone, -1, 20, -1, -1);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setMargin(txtProvinceCity, -1, 20, -1, -1);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setMargin(txtAddrInfo, -1, 20, -1, -1);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setSize(btnCancel, 280, 100);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setMargin(btnCancel, -1, -1, 25, -1);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setSize(btnConfirm, 280, 100);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setMargin(btnConfirm, 25, -1, -1, -1);

        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setMargin(txtCostName, -1, 50, 10, -1);
        SampleApplicationLike
                .getInstance()
                .dimenHelper
                .setMargin(txtCostCoins, 10, 50, -1, -1);


        // The address links and quantity buttons get listeners here. Cancel and confirm get theirs
        // only in setMailinfo, once a receiver exists.
        txtAppendAddr.setOnClickListener(this);
        txtChangeAddr.setOnClickListener(this);
        txtChangeAddr2.setOnClickListener(this);

        imgCut.setOnClickListener(this);
        imgAdd.setOnClickListener(this);

        // The quantity display starts at the field's initial value of 1.
        txtValue.setText(String.valueOf(value));
        // If neither extra is present, no mail-info request is made and the dialog keeps its
        // initial layout.
        goods = getIntent().getParcelableExtra(GOODS);
        if (goods != null) {

            txtName.setText(goods.getName() + "");
            EImgLoader.get().setImage(goods.getCoverPicture(), imgIcon,
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);

            NetEngine.execMailinfo(UserInfoUtil.instance().getStudentPassportId(), mailCallback);
        } else {
            order = getIntent().getParcelableExtra(ORDER);
            if (order != null) {
                txtName.setText(order.getGoodsName() + "");
                EImgLoader.get().setImage(order.getCoverPicture(), imgIcon,
                        R.mipmap.ic_launcher, R.mipmap.ic_launcher);

                NetEngine.execMailinfo(UserInfoUtil.instance().getStudentPassportId(), mailCallback);
            }
        }

    }

    /**
     * An error response is ignored, so the screen stays as init left it.
     */
    private BaseCallback<String> mailCallback = new BaseCallback<String>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {

        }

        @Override
        public void onResponse(String s) {
            MLog.e("s = " + s);
            // A parse failure, an unsuccessful result or missing data are all treated alike as "no
            // address" by calling setMailinfo(null).
            MailInfoExchange mi = GsonParser.parserFromString(s, MailInfoExchange.class);
            if (mi != null && mi.isSuccess() && mi.getData() != null) {
                setMailinfo(mi.getData());
            } else {
                setMailinfo(null);
            }
        }
    };

    /**
     * Stores the receiver that submitOrderGoods later reads. A null address shows only the
     * unset-address text and the add link, with no buttons wired. A real address reveals the full
     * receiver block and the payment controls.
     */
    private void setMailinfo(MailInfoExchange.DataBean data) {
        receiver = data;

        if (data == null) {
            txtUnsetAddr.setVisibility(View.VISIBLE);
            txtAppendAddr.setVisibility(View.VISIBLE);
        } else {
            // Grows the window to 1200 design units of height so the receiver details, cost row
            // and buttons fit.
            setWindowSize(
                    SampleApplicationLike
                            .getInstance()
                            .dimenHelper
                            .getTranslateWidth(860),
                    SampleApplicationLike
                            .getInstance()
                            .dimenHelper
                            .getTranslateHeight(1200)
            );
            txtChangeAddr2.setVisibility(View.VISIBLE);
            txtNamePhone.setVisibility(View.VISIBLE);
            txtProvinceCity.setVisibility(View.VISIBLE);
            txtAddrInfo.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
            txtCostName.setVisibility(View.VISIBLE);
            txtCostCoins.setVisibility(View.VISIBLE);


            // Name and phone are separated by two spaces, and province, city and district by
            // single spaces.
            txtNamePhone.setText(data.getReceiver() + "  " + data.getTelephone());
            txtProvinceCity
                    .setText(
                            data.getProvinceName()
                                    + " "
                                    + data.getCityName()
                                    + " "
                                    + data.getDistrictName());
            txtAddrInfo.setText(data.getAddress());

            btnCancel.setOnClickListener(this);
            btnConfirm.setOnClickListener(this);

            // Only one of these branches runs. It shows the per-unit vcoin price and sets the
            // confirm button's state for that amount.
            if (goods != null) {
                txtCostCoins.setText(String.valueOf(goods.getVcoin()));
                changeConfirmStyle(goods.getVcoin());
            }
            if (order != null) {
                txtCostCoins.setText(String.valueOf(order.getVcoin()));
                changeConfirmStyle(order.getVcoin());
            }
        }
    }

    /**
     * Raises the quantity and recomputes the cost from the unit price. For example, with a unit of
     * 50 going from 1 to 2, the cost shows 100 and the confirm button is checked against 100.
     */
    private void addValue() {
        value++;

        txtCostCoins.setText(String.valueOf(unitCoins() * value));
        txtValue.setText(String.valueOf(value));

        changeConfirmStyle(unitCoins() * value);

        // Reaching 2 switches the minus icon to its active style.
        if (value >= 2) {
            imgCut.setBackgroundResource(R.drawable.ic_cut_style);
        }
    }

    /**
     * Does nothing at quantity 1. Otherwise it lowers the count and recomputes the cost; going
     * from 2 to 1 with a unit of 50 shows 50 and switches the minus icon to its disabled style.
     */
    private void cutValue() {
        if (value > 1) {
            value--;

            txtCostCoins.setText(String.valueOf(unitCoins() * value));
            txtValue.setText(String.valueOf(value));
            changeConfirmStyle(unitCoins() * value);
            if (value <= 1) {
                imgCut.setBackgroundResource(R.drawable.ic_cut_dis_style);
            }
        }
    }

    /**
     * Uses goods when present, otherwise falls back to order.
     */
    private int unitCoins() {
        return goods != null ? goods.getVcoin() : order.getVcoin();
    }

    /**
     * Compares the app-wide balance with the given cost. A cost equal to the balance is still
     * allowed: with a balance of 100, a cost of 100 enables confirm, while 101 disables it and
     * swaps in the no-coins label and background.
     */
    private void changeConfirmStyle(int coins) {
        int mycoins = SampleApplicationLike.getInstance().getCoins();
        if (mycoins < coins) {
            btnConfirm.setBackgroundResource(R.drawable.btn_nocoins_style);
            btnConfirm.setText(R.string.label_nocoins);
            btnConfirm.setEnabled(false);
        } else {
            btnConfirm.setBackgroundResource(R.drawable.btn_confirm_style);
            btnConfirm.setText(R.string.confirm);
            btnConfirm.setEnabled(true);
        }
    }

    /**
     * Does nothing without a receiver. The item id comes from goods.getId() or order.getGoodsId(),
     * and sumCoins is fixed here as quantity times unit vcoin for the callback to use.
     */
    private void submitOrderGoods() {
        if (receiver != null) {

            String goodID = null;
            if (goods != null) {
                goodID = goods.getId();
                sumCoins = value * goods.getVcoin();
            }
            if (order != null) {
                goodID = order.getGoodsId();
                sumCoins = value * order.getVcoin();
            }

            // An empty or null id stops before any request is sent and only shows a toast.
            if (TextUtils.isEmpty(goodID)) {
                ToastUtil.showToast(this, "兑换失败");
                return;
            }

            // The address for the order joins province, city, district and street with no
            // separators, unlike the spaced text shown on screen.
            String address = receiver.getProvinceName() + receiver.getCityName() + receiver.getDistrictName() + receiver.getAddress();
            NetEngine.execOrder(UserInfoUtil.instance().getStudentPassportId(), goodID, value, address, receiver.getTelephone(), receiver.getReceiver(), callback);
        }
    }

    /**
     * On a network error it shows a toast and leaves the dialog open.
     */
    private BaseCallback<String> callback = new BaseCallback<String>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            ToastUtil.showToast(ExchangeActivity.this, "兑换失败");
        }

        @Override
        public void onResponse(String response) {
            // On success the balance is lowered locally by sumCoins rather than fetched again. For
            // example, a balance of 200 with quantity 2 at 50 each leaves 100.
            Response res = GsonParser.parserFromString(response, Response.class);
            if (res != null) {
                if (res.isSuccess()) {

                    //刷新代币
                    SampleApplicationLike.getInstance().setCoins(SampleApplicationLike.getInstance().getCoins() - sumCoins);

                    Intent it = new Intent(ExchangeActivity.this, ExchangeOKActivity.class);
                    startActivity(it);

                } else {
                    // An unsuccessful result shows the server's message.
                    ToastUtil.showToast(ExchangeActivity.this, res.getMessage());
                }
            }
            // Runs after every response, including an unparseable one, so the dialog closes
            // whether or not the exchange went through.
            finish();
        }
    };

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v == imgCut) {
            cutValue();
        } else if (v == imgAdd) {
            addValue();
        } else if (v == txtChangeAddr2) {
            //跳到填写地址页面添加地址
            Intent intent = new Intent(getApplicationContext(), AcitvityMailAddress.class);
            // Starting an activity from the application context rather than from an Activity
            // requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
            finish();
        } else if (v == txtAppendAddr) {
            //跳到填写地址页面添加地址
            Intent intent = new Intent(getApplicationContext(), AcitvityMailAddress.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
            finish();
        } else if (v == btnCancel) {
            finish();
        } else if (v == btnConfirm) {
            submitOrderGoods();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * A width or height of zero or less leaves that dimension as it was. Gravity is applied again
     * after the new attributes are set.
     */
    private void setWindowSize(int widthPx, int heightPx) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (widthPx > 0) {
            layoutParams.width = widthPx;
        }
        if (heightPx > 0) {
            layoutParams.height = heightPx;
        }
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(getWindowNear());
    }


    /**
     * These lifecycle overrides report the class name to the NBS monitoring agent before calling
     * super.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
