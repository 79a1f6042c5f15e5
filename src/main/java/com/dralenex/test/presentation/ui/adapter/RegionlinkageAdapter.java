/*
 * Lists Region entries in a RecyclerView with the same item_region_item row layout as the region
 * list. Every holder gets the RegionlinkageView passed to the constructor. setDatas stores the
 * caller's list as-is and refreshes all rows, and binding hands each holder the Region at its
 * position.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Region;
import com.dralenex.test.presentation.ui.viewHolder.RegionlinkageViewHolder;
import com.dralenex.test.presentation.view.RegionlinkageView;

import java.util.List;

public class RegionlinkageAdapter extends RecyclerView.Adapter<RegionlinkageViewHolder> {

    private Context mContext;

    private List<Region> mDataList;

    private RegionlinkageView regionlinkageView;

    public RegionlinkageAdapter(Context context, RegionlinkageView view) {
        this.mContext = context;
        this.regionlinkageView = view;
    }

    public void setDatas(List<Region> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RegionlinkageViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setDatas is
        // called.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public RegionlinkageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegionlinkageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_region_item, parent,
                false), regionlinkageView);
    }
}
