/*
 * Shows a vertical list of goods rows and turns each row's status into a button, a counter and an
 * icon. Status 1 gives an exchange button whose ExchangeClick checks the user's coins before
 * opening ExchangeActivity. Status 2 gives a follow button whose FocuseClick opens FocusActivity.
 * Status 3 shows a grey followed label with no click handler, and any other status hides the
 * button and counter. setFocused and setUnfocused change a row's status in place by goods id, so
 * the list reflects a follow or an unfollow without reloading. Every change to the list ends with
 * notifyDataSetChanged, which redraws all rows.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.domain.model.GoodsList;
import com.dralenex.test.presentation.ui.exchangeshop.volley.EImgLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 数据集合
     */
    private List<GoodsList.DataBean.RowsBean> dataList;
    /**
     * Layout加载器
     */
    private LayoutInflater inflater;

    /**
     * The list starts empty and is never replaced, only cleared or extended, so it is never null.
     */
    public GoodsAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Adds the rows after those already held, which is how GoodsShow grows the list one page at a
     * time. goods must not be null, because addAll would throw.
     */
    public void appendGoods(List<GoodsList.DataBean.RowsBean> goods) {
        dataList.addAll(goods);
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the whole list, in contrast to appendGoods.
     */
    public void setGoods(List<GoodsList.DataBean.RowsBean> goods) {
        dataList.clear();
        dataList.addAll(goods);
        this.notifyDataSetChanged();
    }

    /**
     * Marks the first row whose id matches as followed (status 3) and stops. An empty or null id,
     * or an id that matches no row, changes nothing and triggers no redraw.
     */
    public void setFocused(String goodid) {
        if (!TextUtils.isEmpty(goodid)) {
            for (GoodsList.DataBean.RowsBean bean : dataList) {
                if (bean.getId().equals(goodid)) {
                    bean.setStatus(3);
                    this.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Works like setFocused but sets status 2, so the row shows the follow button again.
     */
    public void setUnfocused(String goodid) {
        if (!TextUtils.isEmpty(goodid)) {
            for (GoodsList.DataBean.RowsBean bean : dataList) {
                if (bean.getId().equals(goodid)) {
                    bean.setStatus(2);
                    this.notifyDataSetChanged();
                    return;
                }
            }
        }

    }

    public void clearGoods() {
        dataList.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take the RecyclerView's layout params without
        // being attached twice.
        View rootView = inflater.inflate(R.layout.adapter_goods, parent, false);
        GoodsHolder goodsHolder = new GoodsHolder(context, rootView);
        return goodsHolder;
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        // Rows are bound by position straight from dataList, so the list must only change through
        // the methods above, which all notify afterwards.
        holder.bind(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Caches a row's views and sizes them once when it is created. bind then only sets content,
     * because a reused row keeps its sizes.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {

        private Context context;
        private RelativeLayout rlayoutGoods;
        private ImageView imgIcon;
        private TextView txtName, txtType, txtCoinNumber, txtCoinName, txtSpace, txtFocusNumber;
        private Button btnFocus;

        GoodsHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            rlayoutGoods = (RelativeLayout) itemView.findViewById(R.id.rlayoutGoods);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtType = (TextView) itemView.findViewById(R.id.txtType);
            txtCoinNumber = (TextView) itemView.findViewById(R.id.txtCoinNumber);
            txtCoinName = (TextView) itemView.findViewById(R.id.txtCoinName);
            txtSpace = (TextView) itemView.findViewById(R.id.txtSpace);
            btnFocus = (Button) itemView.findViewById(R.id.btnFocus);
            txtFocusNumber = (TextView) itemView.findViewById(R.id.txtFocusNumber);
            // A value of -1 is passed for the sides this call leaves unchanged, and only the right
            // padding of 60 is set.
            SampleApplicationLike.getInstance().dimenHelper.setPadding(rlayoutGoods, -1, -1, 60, -1);
            SampleApplicationLike.getInstance().dimenHelper.setSize(imgIcon, 200, 200);
            SampleApplicationLike.getInstance().dimenHelper.setMargin(imgIcon, 60, 50, 30, 0);
            SampleApplicationLike.getInstance().dimenHelper.setMargin(txtType, 10, 0, 60, 0);
            SampleApplicationLike.getInstance().dimenHelper.setMargin(txtFocusNumber, -1, 20, 20, -1);
            SampleApplicationLike.getInstance().dimenHelper.setMargin(txtCoinName, 10, -1, -1, -1);
            SampleApplicationLike.getInstance().dimenHelper.setSize(btnFocus, 200, 80);
            SampleApplicationLike.getInstance().dimenHelper.setSize(txtSpace, -1, 50);
        }

        /**
         * A null item leaves the row with whatever a previous item bound to it.
         */
        private void bind(GoodsList.DataBean.RowsBean goods) {
            if (goods != null) {
                txtName.setText(goods.getName());
                EImgLoader.get().setImage(goods.getCoverPicture(), imgIcon, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
                txtCoinNumber.setText(String.valueOf(goods.getVcoin()));
                // Resets txtName to wrap its content on every bind, so a reused row does not keep
                // a size set earlier.
                ViewGroup.LayoutParams params = txtName.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                txtName.setLayoutParams(params);
                // drawable stays null for an unknown status, and the block at the end then leaves
                // the counter's icon untouched.
                Drawable drawable = null;
                // 复用的条目可能之前被隐藏
                btnFocus.setVisibility(View.VISIBLE);
                txtFocusNumber.setVisibility(View.VISIBLE);
                // 可兑换
                if (goods.getStatus() == 1) {
                    // For status 1 the type label is gone and the counter shows the exchanged
                    // quantity (getPorderQty) in yellow beside a present icon.
                    txtType.setVisibility(View.GONE);
                    btnFocus.setBackgroundResource(R.drawable.exchange_bg_style);
                    btnFocus.setText(R.string.label_exchange);
                    btnFocus.setTextColor(Color.WHITE);
                    drawable = context.getResources().getDrawable(R.mipmap.ic_present);
                    txtFocusNumber.setText(context.getString(R.string.label_many_exchange, goods.getPorderQty()));
                    txtFocusNumber.setTextColor(Color.parseColor("#ffba00"));
                    btnFocus.setOnClickListener(new ExchangeClick(context, goods));
                }
                // 可关注
                else if (goods.getStatus() == 2) {
                    // Statuses 2 and 3 both show the type label and the follow count
                    // (getPresaleQty) in red beside a heart icon. They differ only in the button's
                    // style and click behaviour.
                    txtType.setVisibility(View.VISIBLE);
                    btnFocus.setBackgroundResource(R.drawable.focus_bg_style);
                    btnFocus.setText(R.string.label_focus);
                    btnFocus.setTextColor(Color.WHITE);
                    drawable = context.getResources().getDrawable(R.mipmap.ic_like);
                    txtFocusNumber.setTextColor(Color.parseColor("#ff445f"));
                    txtFocusNumber.setText(context.getString(R.string.label_many_focus, goods.getPresaleQty()));
                    btnFocus.setOnClickListener(new FocuseClick(context, goods));
                }
                // 已关注
                else if (goods.getStatus() == 3) {
                    txtType.setVisibility(View.VISIBLE);
                    btnFocus.setBackgroundResource(R.drawable.focused_bg_style);
                    btnFocus.setText(R.string.label_focused);
                    btnFocus.setTextColor(Color.parseColor("#9d9d9d"));
                    // The listener is removed explicitly because a reused row may still hold an
                    // ExchangeClick or a FocuseClick from an earlier item.
                    btnFocus.setOnClickListener(null);
                    drawable = context.getResources().getDrawable(R.mipmap.ic_like);
                    txtFocusNumber.setText(context.getString(R.string.label_many_focus, goods.getPresaleQty()));
                    txtFocusNumber.setTextColor(Color.parseColor("#ff445f"));
                }
                // 其他情况底部按钮隐藏
                else {
                    // INVISIBLE, not GONE, keeps the space the button and counter take, so the
                    // row's height does not change.
                    btnFocus.setVisibility(View.INVISIBLE);
                    txtFocusNumber.setVisibility(View.INVISIBLE);
                }
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds must
                // be set first. Both sides use getTranslateWidth(30) to keep the icon square.
                if (drawable != null) {
                    drawable.setBounds(0, 0, SampleApplicationLike.getInstance().dimenHelper.getTranslateWidth(30), SampleApplicationLike.getInstance().dimenHelper.getTranslateWidth(30));
                    txtFocusNumber.setCompoundDrawables(drawable, null, null, null);
                    txtFocusNumber.setCompoundDrawablePadding(SampleApplicationLike.getInstance().dimenHelper.getTranslateWidth(10));
                }
            }
        }
    }

    /**
     * Opens FocusActivity for one goods item and passes the item as the "goods" extra, so RowsBean
     * must be Serializable or Parcelable for putExtra to accept it.
     */
    public static class FocuseClick implements View.OnClickListener {

        private Context context;
        private GoodsList.DataBean.RowsBean goods;

        public FocuseClick(Context context, GoodsList.DataBean.RowsBean goods) {
            this.context = context;
            this.goods = goods;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, FocusActivity.class);
            intent.putExtra("goods", goods);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity,
            // such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Guards an exchange: if the user's coins are fewer than the item's price, a toast appears
     * instead of ExchangeActivity.
     */
    public static class ExchangeClick implements View.OnClickListener {

        private Context context;
        private GoodsList.DataBean.RowsBean goods;

        public ExchangeClick(Context context, GoodsList.DataBean.RowsBean goods) {
            this.context = context;
            this.goods = goods;
        }

        @Override
        public void onClick(View view) {
            int vcoins = goods.getVcoin();
            // The check is strictly less than, so equal amounts pass. For example, 50 coins
            // against a price of 50 opens ExchangeActivity, while 49 shows the no-coins toast.
            if (SampleApplicationLike.getCoins() < vcoins) {
                ToastUtil.showToast(context, context.getString(R.string.label_nocoins));
            } else {
                Intent intent = new Intent(context, ExchangeActivity.class);
                intent.putExtra("goods", goods);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
