/*
 * Lists rank entries in a RecyclerView, one item_level_rank row each, using one inflater made at
 * construction. The list starts empty and setDatas appends to it, so repeated calls add rows
 * rather than replace them.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.LevelRank;
import com.dralenex.test.presentation.ui.viewHolder.LevelRankViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LevelRankAdapter extends RecyclerView.Adapter<LevelRankViewHolder> {

    Context mContext;
    LayoutInflater layoutInflater;
    /**
     * Owned by the adapter. Callers' elements are added into it, and their list object is never
     * kept.
     */
    private List<LevelRank.RankInfo> mDataList = new ArrayList<>();

    public LevelRankAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setDatas(List<LevelRank.RankInfo> data){
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LevelRankViewHolder holder, int position) {
        // The position is passed along with the entry so the holder can use the row index.
        holder.bindData(mDataList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public LevelRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LevelRankViewHolder viewHolder = new LevelRankViewHolder(layoutInflater.inflate(R.layout.item_level_rank, parent, false));
        return viewHolder;
    }
}
