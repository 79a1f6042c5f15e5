/*
 * Binds one ranking entry to a RankViewInRankList, which is the item view itself. The entry's rank
 * text is parsed to an int for the view's number.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralenex.test.domain.model.RankList;
import com.dralenex.test.presentation.ui.widget.rank.RankViewInRankList;
import com.dralenex.test.utils.StringUtils;

public class RankListViewHolder extends RecyclerView.ViewHolder {

    RankViewInRankList mRankItemView;

    public RankListViewHolder(View viewItem) {
        super(viewItem);
        mRankItemView = (RankViewInRankList) viewItem;
    }

    public void bindData(RankList.Rank rank , int position, int textsize) {
        mRankItemView.setData(rank);
        String rankStr = rank.getRank();
        // An empty rank string skips setNumber entirely.
        if (!StringUtils.isEmpty(rankStr)) {
            // For example, "12" sets 12. "12th" makes parseInt throw, the stack trace is printed,
            // and 0 is set.
            int rankInt = 0;
            try {
                rankInt = Integer.parseInt(rankStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRankItemView.setNumber(rankInt);
        }
    }


}
