/*
 * Shows one school search result, an AMap PoiItem, by its title. A tap on the row hands the whole
 * PoiItem to the PersonalInfoSchoolView given at construction. Unlike the grade and textbook rows,
 * bindData sets no selection mark.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dralenex.test.R;
import com.dralenex.test.presentation.view.PersonalInfoSchoolView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 学校
 */

public class PersonalSchoolViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_item;
    private ImageView iv_arrows_right;
    private RelativeLayout rl_root;

    private PersonalInfoSchoolView mPersonalInfoSchoolView;

    public PersonalSchoolViewHolder(View itemView, PersonalInfoSchoolView view) {
        super(itemView);
        rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        tv_item=(TextView)itemView.findViewById(R.id.tv_item);
        iv_arrows_right = (ImageView) itemView.findViewById(R.id.iv_arrows_right);
        mPersonalInfoSchoolView = view;
    }

    /**
     * The PoiItem is captured as final by the listener. Because each bind installs a new listener,
     * a recycled row reports the item bound last, not the first one it showed.
     */
    public void bindData(final PoiItem poiItem){
        tv_item.setText(poiItem.getTitle());
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                mPersonalInfoSchoolView.onItemClick(poiItem);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public interface RecycleItemClick{
        void itemClick();
    }
}
