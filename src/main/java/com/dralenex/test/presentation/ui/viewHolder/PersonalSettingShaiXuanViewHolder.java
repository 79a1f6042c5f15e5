/*
 * Renders one option of a filter list. A selected option shows its name in blue with a check icon;
 * an unselected one shows gray text and no icon. A divider below the row is hidden when the caller
 * asks for it. A tap anywhere on the row reports the bound position and name to the
 * PersonalSettingShaiXuanView. The holder stores no selection itself, so after a choice the caller
 * must update the models and rebind before the highlight moves.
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
import com.dralenex.test.domain.model.PersonalSettingShaiXuan;
import com.dralenex.test.presentation.view.PersonalSettingShaiXuanView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class PersonalSettingShaiXuanViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_name;
    public ImageView iv_selected;
    public RelativeLayout rl_shaixuan_root;
    private View view_line;
    private Context mContext;
    private PersonalSettingShaiXuanView personalSettingShaiXuan;

    public PersonalSettingShaiXuanViewHolder(Context context, View itemView, PersonalSettingShaiXuanView personalSettingShaiXuan) {
        super(itemView);
        mContext = context;
        // The item view itself is used as the root, so the layout's top element must be a
        // RelativeLayout or this cast throws ClassCastException.
        rl_shaixuan_root = (RelativeLayout) itemView;
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        iv_selected = (ImageView) itemView.findViewById(R.id.iv_selected);
        view_line = (View) itemView.findViewById(R.id.view_line);
        this.personalSettingShaiXuan = personalSettingShaiXuan;
    }

    /**
     * Colour and icon visibility are set in both branches, because a recycled row would otherwise
     * keep the previous option's look.
     */
    public void bindData(int position, PersonalSettingShaiXuan shaixuan, boolean isHiddenLine) {
        tv_name.setText(shaixuan.getName());
        if (shaixuan.isSelected()) {
            iv_selected.setVisibility(View.VISIBLE);
            tv_name.setTextColor(Color.rgb(68, 138, 255));
        } else {
            iv_selected.setVisibility(View.GONE);
            tv_name.setTextColor(Color.rgb(51, 51, 51));
        }
        // isHiddenLine true means GONE, so the divider gives up its space rather than leaving a
        // blank gap.
        view_line.setVisibility(isHiddenLine ? View.GONE : View.VISIBLE);

        rl_shaixuan_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The position captured is the one passed at bind time. It is not re-read when the
                // tap happens.
                personalSettingShaiXuan.onOptioned(position, shaixuan.getName());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
