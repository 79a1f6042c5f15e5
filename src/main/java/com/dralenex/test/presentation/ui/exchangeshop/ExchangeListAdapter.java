/*
 * Shows a mixed list of order records in a RecyclerView, choosing per row between a placed-order
 * card with delivery details and a pre-exchange card with delete and exchange buttons. Callers
 * fill the adapter's single list through setOrders or appendOrders, and every bind reads that same
 * list by position. Pre-exchange rows hand the adapter and the live list to their delete listener,
 * which removes the row at once, asks the server to delete it, and puts it back if the request
 * fails. The exchange listener opens the exchange screen only for goods whose status is 1.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.domain.model.Orders;
import com.dralenex.test.domain.model.Response;
import com.dralenex.test.presentation.ui.exchangeshop.gson.GsonParser;
import com.dralenex.test.presentation.ui.exchangeshop.net.NetEngine;
import com.dralenex.test.presentation.ui.exchangeshop.volley.BaseCallback;
import com.dralenex.test.presentation.ui.exchangeshop.volley.EImgLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据适配器
 */
public class ExchangeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; any orderType other than 1 maps to TYPE_FOCUED,
     * which is why it is the else branch in onCreateViewHolder.
     */
    private final static int TYPE_FOCUED = 1;
    private final static int TYPE_ORDER = 2;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing list owned by the adapter; it is also passed by reference to DeleteClick, which
     * removes and reinserts items directly, so every change to it is followed by a notify call.
     */
    private List<Orders.DataBean> dataList;

    public ExchangeListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = new ArrayList<>();
    }

    /**
     * Adds the new page after the existing rows and redraws the whole list rather than notifying
     * an inserted range.
     */
    public void appendOrders(List<Orders.DataBean> datas) {
        this.dataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list object, so DeleteClick instances created earlier still
     * point at the list the adapter shows.
     */
    public void setOrders(List<Orders.DataBean> datas) {
        this.dataList.clear();
        this.dataList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // orderType 1 selects the placed-order layout; for example orderType 0 or 2 both give
        // TYPE_FOCUED and the pre-exchange layout.
        Orders.DataBean date = dataList.get(position);
        return date.getOrderType() == 1 ? TYPE_ORDER : TYPE_FOCUED;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starts as null, but every viewType reaches one of the two branches, so a holder is
        // always returned.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ORDER) {
            View view = inflater.inflate(R.layout.adapter_exchange, parent, false);
            holder = new ExchangeHolder(context, view);
        } else {
            View view = inflater.inflate(R.layout.adapter_focused, parent, false);
            holder = new FocusedHolder(context, view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The two instanceof checks match the types built in onCreateViewHolder; FocusedHolder
        // also receives this adapter and the backing list so its delete button can edit them.
        if (holder instanceof FocusedHolder) {
            FocusedHolder h = (FocusedHolder) holder;
            h.bind(this, dataList, dataList.get(position));
        }
        if (holder instanceof ExchangeHolder) {
            ExchangeHolder h = (ExchangeHolder) holder;
            h.bind(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // dataList is assigned in the constructor, so in practice the count is simply the list
        // size.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 兑换
     */
    static class ExchangeHolder extends RecyclerView.ViewHolder {

        private Context context;
        private TextView txtName;
        private TextView txtCoin;
        private ImageView imgIcon;
        private TextView txtNumber;
        private TextView txtTime;

        private ImageView imgState;

        private LinearLayout llayoutAddress;
        private ImageView imgLocationIcon;//定位图标
        private ImageView imgLocationIcon2;//定位图标
        private TextView txtWho;
        private TextView txtAddress;
        private TextView txtExpress;
        private TextView txtExpressName;
        private TextView txtExpressID;
        private TextView txtExpressState;//物流状态

        public ExchangeHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtCoin = (TextView) itemView.findViewById(R.id.txtCoin);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            txtNumber = (TextView) itemView.findViewById(R.id.txtNumber);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            imgState = (ImageView) itemView.findViewById(R.id.imgState);

            llayoutAddress = (LinearLayout) itemView.findViewById(R.id.llayoutAddress);
            imgLocationIcon = (ImageView) itemView.findViewById(R.id.imgLocationIcon);
            imgLocationIcon2 = (ImageView) itemView.findViewById(R.id.imgLocationIcon2);
            txtWho = (TextView) itemView.findViewById(R.id.txtWho);
            txtAddress = (TextView) itemView.findViewById(R.id.txtAddress);
            txtExpress = (TextView) itemView.findViewById(R.id.txtExpress);
            txtExpressName = (TextView) itemView.findViewById(R.id.txtExpressName);
            txtExpressID = (TextView) itemView.findViewById(R.id.txtExpressID);
            txtExpressState = (TextView) itemView.findViewById(R.id.txtExpressState);

            // Padding, margins and sizes are given in design units and converted by the shared
            // dimension helper, once per holder rather than on every bind.
            SampleApplicationLike.getInstance().dimenHelper.setPadding(itemView, 60, 0, 60, 0);

            SampleApplicationLike.getInstance().dimenHelper.setMargin(txtName, 0, 20, 0, 20);

            SampleApplicationLike.getInstance().dimenHelper.setMargin(imgIcon, 0, 30, 10, 30);
            SampleApplicationLike.getInstance().dimenHelper.setMargin(imgState, 10, 30, 0, 30);
            SampleApplicationLike.getInstance().dimenHelper.setSizeHorizontal(imgIcon, 200, 200);
            SampleApplicationLike.getInstance().dimenHelper.setSizeHorizontal(imgState, 200, 200);

            SampleApplicationLike.getInstance().dimenHelper.setMargin(txtNumber, 0, 0, 0, 20);

            SampleApplicationLike.getInstance().dimenHelper.setMargin(llayoutAddress, -1, 10, -1, 10);
            SampleApplicationLike.getInstance().dimenHelper.setMargin(txtWho, 20, -1, -1, -1);
            SampleApplicationLike.getInstance().dimenHelper.setMargin(txtAddress, 20, -1, -1, -1);
            SampleApplicationLike.getInstance().dimenHelper.setSizeHorizontal(imgLocationIcon, 40, 40);
            SampleApplicationLike.getInstance().dimenHelper.setSizeHorizontal(imgLocationIcon2, 40, 40);
            SampleApplicationLike.getInstance().dimenHelper.setMargin(txtExpress, 0, 20, 0, 20);

            SampleApplicationLike.getInstance().dimenHelper.setMargin(txtExpressID, 0, 0, 0, 20);
        }

        /**
         * Sets each view on every bind, including visibility in both branches, because a recycled
         * holder would otherwise keep state from an earlier row.
         */
        public void bind(Orders.DataBean data) {
            txtName.setText(data.getGoodsName());
            txtCoin.setText(context.getString(R.string.format_coins, String.valueOf(data.getVcoin())));
            EImgLoader.get().setImage(data.getCoverPicture(), imgIcon, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            txtNumber.setText(context.getString(R.string.format_number, data.getOrderQty()));
            txtTime.setText(context.getString(R.string.format_date, data.getOrderDate()));

            txtWho.setText(data.getCustomName() + "  " + data.getCustomTel());
            txtAddress.setText(data.getCustomAddress());
            // expressStatus 1 shows the first state text, the courier name and the tracking-number
            // line; any other value shows the second state text and the unknown-courier label, and
            // hides the tracking line.
            if (data.getExpressStatus() == 1) {
                txtExpressState.setText(R.string.format_express_state_1);
                txtExpressID.setVisibility(View.VISIBLE);
                txtExpressName.setText(data.getExpressCompany());
            } else {
                txtExpressState.setText(R.string.format_express_state_2);
                txtExpressName.setText(R.string.label_express_unknow);
                txtExpressID.setVisibility(View.GONE);
            }

            // The tracking text is always set, with an empty string when there is no number, so a
            // recycled view never keeps an older row's number.
            if (TextUtils.isEmpty(data.getExpressNo())) {
                txtExpressID.setText(context.getString(R.string.format_express_no, ""));
            } else {
                txtExpressID.setText(context.getString(R.string.format_express_no, data.getExpressNo()));
            }


        }

    }

    /**
     * Click handler for the exchange button; it keeps the bean it was bound with, so the status
     * check uses that row's data.
     */
    private static class ExchangeClick implements View.OnClickListener {

        private Context context;
        private Orders.DataBean dataBean;

        public ExchangeClick(Context context, Orders.DataBean dataBean) {
            this.context = context;
            this.dataBean = dataBean;
        }

        @Override
        public void onClick(View v) {
            // The enter and exit calls bracket the handler for the tracing agent; neither branch
            // returns early, so exit always runs.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // goodsStatus 1 opens ExchangeActivity with the bean as the "order" extra, which
            // requires the bean to be Parcelable or Serializable; any other status only shows a
            // not-exchangeable toast.
            if (dataBean.getGoodsStatus() == 1) {
                Intent intent = new Intent(context, ExchangeActivity.class);
                intent.putExtra("order", dataBean);
                context.startActivity(intent);
            } else {
                ToastUtil.showToast(context, context.getString(R.string.label_goods_noexchenge));
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * 删除
     */
    private static class DeleteClick implements View.OnClickListener {

        private Context context;
        private List<Orders.DataBean> listData;
        private Orders.DataBean dataBean;
        RecyclerView.Adapter adapter;

        /**
         * Holds the live list and adapter, not copies, so removal and restore here change what the
         * RecyclerView shows.
         */
        private DeleteClick(Context context, RecyclerView.Adapter adapter, List<Orders.DataBean> listData, Orders.DataBean dataBean) {
            this.context = context;
            this.adapter = adapter;
            this.listData = listData;
            this.dataBean = dataBean;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The position is captured before removal so a failed delete can reinsert the row
            // where it was; indexOf gives -1 if the bean is no longer in the list, for example
            // after an earlier tap already removed it.
            final int index = listData.indexOf(dataBean);
            listData.remove(dataBean);
            // The row disappears before the server answers; the callbacks below undo this on
            // failure.
            adapter.notifyDataSetChanged();

            //请求删除
            NetEngine.execDeletePresale(dataBean.getOrderId(), new BaseCallback<String>() {
                @Override
                public void onResponse(String response) {
                    // A null parse result or a non-success response sends no broadcast, shows
                    // no toast and puts the row back.
                    Response parserFromString = GsonParser.parserFromString(response, Response.class);
                    if (parserFromString != null && parserFromString.isSuccess()) {
                        Intent intent = new Intent("com.dralenex.action.UNFOCUSED_GOOD");
                        // On success the broadcast carries the goods id and a success toast
                        // follows; the row stays removed.
                        intent.putExtra("good", dataBean.getGoodsId());
                        context.sendBroadcast(intent);
                        ToastUtil.showToast(context, context.getString(R.string.label_delete_success));
                    } else {
                        restore(index);
                    }
                }

                // On a network error the row is put back into the local list.
                @Override
                public void onErrorResponse(VolleyError error) {
                    restore(index);
                }
            });
            NBSEventTraceEngine.onClickEventExit();
        }

        /**
         * Reinserts the bean at its old index, clamped to the current size because the list may
         * have shrunk meanwhile: in a list of six, the bean removed from index 4 leaves five rows;
         * if two more are deleted before this one fails, size is 3 and it goes back at min(4, 3) =
         * 3, the end. An index of -1 means it was never found, so nothing is added.
         */
        private void restore(int index) {
            if (index < 0) {
                return;
            }
            listData.add(Math.min(index, listData.size()), dataBean);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 预兑换订单
     */
    static class FocusedHolder extends RecyclerView.ViewHolder {

        private Context context;

        private TextView txtName;
        private TextView txtCoin;
        private ImageView imgIcon;
        private TextView txtNumber;
        private TextView txtTime;

        private ImageView imgState;

        private Button btnDelete;
        private Button btnExchange;

        private TextView txtNotice;//无法兑换

        public FocusedHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtCoin = (TextView) itemView.findViewById(R.id.txtCoin);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            txtNumber = (TextView) itemView.findViewById(R.id.txtNumber);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            imgState = (ImageView) itemView.findViewById(R.id.imgState);

            btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
            btnExchange = (Button) itemView.findViewById(R.id.btnExchange);

            txtNotice = (TextView) itemView.findViewById(R.id.txtNotice);

            SampleApplicationLike.getInstance().dimenHelper.setPadding(itemView, 60, 0, 60, 0);

            SampleApplicationLike.getInstance().dimenHelper.setMargin(txtName, 0, 20, 10, 20);
            txtName.setMaxWidth(SampleApplicationLike.getInstance().dimenHelper.getTranslateWidth(550));

            SampleApplicationLike.getInstance().dimenHelper.setMargin(imgIcon, 0, 30, 10, 30);
            SampleApplicationLike.getInstance().dimenHelper.setMargin(imgState, 10, 30, 0, 30);
            SampleApplicationLike.getInstance().dimenHelper.setSizeHorizontal(imgIcon, 200, 200);
            SampleApplicationLike.getInstance().dimenHelper.setSizeHorizontal(imgState, 200, 200);

            SampleApplicationLike.getInstance().dimenHelper.setMargin(btnDelete, -1, 20, -1, 20);
            SampleApplicationLike.getInstance().dimenHelper.setSizeHorizontal(btnDelete, 60, 60);

            SampleApplicationLike.getInstance().dimenHelper.setMargin(btnExchange, -1, 20, -1, 20);
            SampleApplicationLike.getInstance().dimenHelper.setSizeHorizontal(btnExchange, 200, 80);

        }

        /**
         * Receives the adapter and backing list only to build this row's DeleteClick; listeners
         * are recreated on each bind so a recycled holder acts on its current bean.
         */
        public void bind(RecyclerView.Adapter adapter, List<Orders.DataBean> listData, Orders.DataBean data) {
            txtName.setText(data.getGoodsName());
            txtCoin.setText(context.getString(R.string.format_coins, String.valueOf(data.getVcoin())));
            EImgLoader.get().setImage(data.getCoverPicture(), imgIcon, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            txtNumber.setText(context.getString(R.string.format_number, data.getOrderQty()));
            txtTime.setText(context.getString(R.string.format_date, data.getOrderDate()));

            btnDelete.setOnClickListener(new DeleteClick(context, adapter, listData, data));

            MLog.e("data.getGoodsStatus=" + data.getGoodsStatus());
            // goodsStatus 1 shows the exchange button and hides the notice; other values hide the
            // button and show the notice. Both branches set the listener, and that listener checks
            // the status again when clicked.
            if (data.getGoodsStatus() == 1) {
                btnExchange.setVisibility(View.VISIBLE);
                txtNotice.setVisibility(View.GONE);
                btnExchange.setOnClickListener(new ExchangeClick(context, data));
            } else {
                btnExchange.setVisibility(View.GONE);
                txtNotice.setVisibility(View.VISIBLE);
                btnExchange.setOnClickListener(new ExchangeClick(context, data));
            }

        }

    }


}
