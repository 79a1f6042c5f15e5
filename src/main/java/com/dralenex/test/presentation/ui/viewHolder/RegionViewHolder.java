/*
 * Shows one region by name in a list. A tap asks the RegionView to go to that region's children,
 * passing the region's id as a string together with its name.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.model.RegionModel;
import com.dralenex.test.presentation.view.RegionView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 省市县
 */

public class RegionViewHolder extends RecyclerView.ViewHolder{
    private TextView tv_region;
    private RelativeLayout rl_region_root;
    private RegionView regionView;

    public interface RecycleItemClick{
        void itemClick();
    }

    public RegionViewHolder(View itemView, RegionView view) {
        super(itemView);
        rl_region_root=(RelativeLayout)itemView.findViewById(R.id.rl_region_root);
        tv_region=(TextView)itemView.findViewById(R.id.tv_region);
        regionView = view;
    }
    public void bindData(final RegionModel regionModel){
        tv_region.setText(regionModel.getName());
        // A new listener is installed on each bind, so a recycled row navigates to the region
        // bound last.
        rl_region_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The empty-string concatenation turns the id into its string form whatever type
                // getId returns. For example, an id of 42 becomes "42".
                regionView.gotoChild(""+regionModel.getId(),regionModel.getName());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
