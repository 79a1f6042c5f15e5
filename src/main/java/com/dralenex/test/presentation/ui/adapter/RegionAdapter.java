/*
 * Lists RegionModel entries in a RecyclerView, inflating item_region_item for each row. Every
 * holder gets the same RegionView passed to the constructor. setDatas keeps the caller's list
 * reference and refreshes the whole list.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.model.RegionModel;
import com.dralenex.test.presentation.ui.viewHolder.RegionViewHolder;
import com.dralenex.test.presentation.view.RegionView;

import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter<RegionViewHolder> {

    private Context mContext;

    private List<RegionModel> mDataList;

    private RegionView mRegionView;

    public RegionAdapter(Context context, RegionView view) {
        this.mContext = context;
        this.mRegionView = view;
    }

    public void setDatas(List<RegionModel> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // The count reads the list with no null check, so a list must be set before the
        // RecyclerView lays out rows; an empty one is enough.
        return mDataList.size();
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row pick up RecyclerView layout
        // params.
        return new RegionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_region_item, parent,
                false), mRegionView);
    }
}
