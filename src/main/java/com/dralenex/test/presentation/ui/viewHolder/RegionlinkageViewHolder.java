/*
 * Shows one Region from the domain model by name. A tap asks the RegionlinkageView to go to that
 * region's children, passing the id as a string and the name.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Region;
import com.dralenex.test.presentation.view.RegionlinkageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 省市县
 */

public class RegionlinkageViewHolder extends RecyclerView.ViewHolder{
    private TextView tv_region;
    private RelativeLayout rl_region_root;
    private RegionlinkageView mRegionlinkageView;
    public interface RecycleItemClick{
        void itemClick();
    }

    public RegionlinkageViewHolder(View itemView, RegionlinkageView view) {
        super(itemView);
        rl_region_root=(RelativeLayout)itemView.findViewById(R.id.rl_region_root);
        tv_region=(TextView)itemView.findViewById(R.id.tv_region);
        mRegionlinkageView = view;
    }
    public void bindData(final Region region){
        tv_region.setText(region.getName());
        // Each bind installs a fresh listener that captures this region, so reused rows never
        // navigate to a previously shown region.
        rl_region_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Prefixing with "" turns the id into a string by concatenation. For example, an
                // id of 42 becomes "42", which is the form gotoChild takes.
                mRegionlinkageView.gotoChild(""+region.getId(),region.getName());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
