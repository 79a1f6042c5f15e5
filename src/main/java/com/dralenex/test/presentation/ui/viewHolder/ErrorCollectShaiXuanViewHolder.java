/*
 * Binds one filter option into a list row. The option's name is shown in blue when selected and
 * grey otherwise. The divider is hidden or shown on request, and a row click reports the row's
 * position and name to the ErrorCollectShaiXuanView given to the constructor. The holder keeps no
 * selection state; the colour comes entirely from the Shaixuan passed to bindData.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Shaixuan;
import com.dralenex.test.presentation.view.ErrorCollectShaiXuanView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ErrorCollectShaiXuanViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_item;
    private Context mContext;
    private View view_line;
    public RelativeLayout rl_shaixuan_root;
    public ImageView iv_selecteed;
    private ErrorCollectShaiXuanView errorCollectShaiXuanView;

    public ErrorCollectShaiXuanViewHolder(Context context, View itemView, ErrorCollectShaiXuanView errorCollectShaiXuanView) {
        super(itemView);
        this.mContext = context;

        // The item view itself must be a RelativeLayout, since it is cast and used as the
        // clickable root.
        rl_shaixuan_root = (RelativeLayout) itemView;
        tv_item = (TextView) itemView.findViewById(R.id.tv_item);
        view_line = itemView.findViewById(R.id.view_line);

        this.errorCollectShaiXuanView = errorCollectShaiXuanView;

    }

    public void bindData(int position, Shaixuan shaixuan, boolean isHiddenLine) {
        tv_item.setText(shaixuan.getName());

        // RGB 68,138,255 marks the selected option and 135,135,135 marks every other one.
        if (shaixuan.isSelected()) {
            tv_item.setTextColor(Color.rgb(68, 138, 255));
        } else {
            tv_item.setTextColor(Color.rgb(135, 135, 135));
        }

        rl_shaixuan_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                // Position and name are the ones captured at the latest bind, since each bind
                // installs a new listener.
                errorCollectShaiXuanView.onOptioned(position, shaixuan.getName());

                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Visibility is set in both branches, so a recycled row does not keep a divider hidden by
        // an earlier bind.
        if(isHiddenLine){
            view_line.setVisibility(View.GONE);
        }else{
            view_line.setVisibility(View.VISIBLE);
        }

    }

}
