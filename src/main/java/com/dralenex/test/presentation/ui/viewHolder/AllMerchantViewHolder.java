/*
 * Binds one merchant row of a RecyclerView list. The constructor caches the name text and check
 * image from the row layout. bindData writes the merchant name and puts a click listener on the
 * whole row. That listener reads the recyclerItemOnclick field only when a click happens, so a
 * callback set after binding still receives the clicked merchant and its position.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.MerchantInfo;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class AllMerchantViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private View contentView;
    private TextView tvMerchantName;
    private ImageView imgCheck;
    /**
     * Package-private callback for row clicks; while it is null, clicks are ignored.
     */
    RecyclerItemOnclick recyclerItemOnclick;

    public AllMerchantViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.contentView = itemView;
        tvMerchantName = (TextView) contentView.findViewById(R.id.tv_merchant_name);
        imgCheck = (ImageView) contentView.findViewById(R.id.img_check);
    }

    /**
     * Runs on every rebind, and the new listener replaces the old one, so a recycled row reports
     * the merchant and position it shows now.
     */
    public void bindData(final MerchantInfo merchantInfo, final int positon) {
        String name = merchantInfo.getName();
        if (!StringUtils.isEmpty(name)) {
            tvMerchantName.setText(name);
        } else {
            // An empty or null name clears the text explicitly; otherwise a recycled row would
            // keep showing the previous merchant's name.
            tvMerchantName.setText("");
        }
        contentView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The NBS trace engine enter and exit calls wrap the callback so that
                        // instrumentation records the click.
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        if (recyclerItemOnclick != null)
                            recyclerItemOnclick.onclick(merchantInfo, positon);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }
        );
    }

    public RecyclerItemOnclick getRecyclerItemOnclick() {
        return recyclerItemOnclick;
    }

    public void setRecyclerItemOnclick(RecyclerItemOnclick recyclerItemOnclick) {
        this.recyclerItemOnclick = recyclerItemOnclick;
    }

}
