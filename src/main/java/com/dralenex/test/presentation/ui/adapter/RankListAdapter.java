/*
 * Shows a growing ranking list in a RecyclerView, with rows built in code as RankViewInRankList
 * views rather than inflated. Each setDatas call appends a page to the held list and refreshes.
 * Binding passes the rank, its position and a text size to the holder.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.RankList;
import com.dralenex.test.presentation.ui.viewHolder.RankListViewHolder;
import com.dralenex.test.presentation.ui.widget.rank.RankViewInRankList;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RankListViewHolder> {

    private List<RankList.Rank> mDataList = new ArrayList<>();

    Context mContext;

    public RankListAdapter(Context context) {
        mContext = context;
        // Both text sizes are resolved to pixels once here, so binding does no resource lookups;
        // textSize17 is read from the sp_16 dimension.
        textSize20 = mContext.getResources().getDimensionPixelSize(R.dimen.sp_20);
        textSize17 = mContext.getResources().getDimensionPixelSize(R.dimen.sp_16);
    }

    /**
     * The list must not be null, because each page is appended with addAll.
     */
    public void setDatas(List<RankList.Rank> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }


    private int textSize20;
    private int textSize17;

    @Override
    public void onBindViewHolder(RankListViewHolder holder, int position) {

        // Positions 0, 1 and 2, the top three, get the larger size; position 3 onward gets the
        // smaller one.
        int textSize = position < 3 ? textSize20 : textSize17;
        holder.bindData(mDataList.get(position), position, textSize);


    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public RankListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every row uses the same view class.
        RankViewInRankList rankItem = new RankViewInRankList(mContext);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);

        //RecyclerView layout params,is necessary.
        rankItem.setLayoutParams(lp);

        RankListViewHolder holder = new RankListViewHolder(rankItem);
        return holder;
    }


}
