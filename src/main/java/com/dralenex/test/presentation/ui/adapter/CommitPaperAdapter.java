/*
 * Feeds a RecyclerView with one circular text row per question of a paper. setData swaps the
 * question list and the click callback, then refreshes. onCreateViewHolder builds each row in code
 * and attaches the current callback to the new holder, and onBindViewHolder hands the question and
 * its index to the holder.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.presentation.ui.viewHolder.CommitPaperViewHolder;
import com.dralenex.test.presentation.ui.widget.CommitPaperCircleTextView;
import com.dralenex.test.utils.DisplayUtil;

import java.util.List;

public class CommitPaperAdapter extends RecyclerView.Adapter<CommitPaperViewHolder> {
    public Context context;
    public List<Paper.QuestionGroupsBean.QuestionsBean> dataList;
    private RecyclerItemOnclick<String> recyclerItemOnclick;
    /**
     * Bottom padding of each row: 10 dp converted to pixels once in the constructor, using the
     * context's display density.
     */
    int padding;

    public CommitPaperAdapter(Context context) {
        this.context = context;
        padding = DisplayUtil.dip2px(context, 10.0F);
    }

    /**
     * The callback is stored before notifyDataSetChanged so that holders created by the refresh
     * receive it; holders that already exist keep the callback they were given when built.
     */
    public void setData(List<Paper.QuestionGroupsBean.QuestionsBean> list, RecyclerItemOnclick<String> recyclerItemOnclick) {
        this.dataList = list;
        setOnItemClick(recyclerItemOnclick);
        notifyDataSetChanged();
    }

    @Override
    public CommitPaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommitPaperCircleTextView commitPaperCircleTextView = new CommitPaperCircleTextView(context);

        // Rows have no layout resource: a LinearLayout wraps the circle view, centres it
        // horizontally and pads its bottom.
        LinearLayout frameLayout = new LinearLayout(context);
        frameLayout.setPadding(0, 0, 0, padding);
        frameLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        frameLayout.addView(commitPaperCircleTextView);


        CommitPaperViewHolder commitPaperViewHolder = new CommitPaperViewHolder(frameLayout);
        commitPaperViewHolder.setOnItemClick(recyclerItemOnclick);
        return commitPaperViewHolder;
    }

    @Override
    public void onBindViewHolder(CommitPaperViewHolder holder, int position) {
        holder.bindData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list before the first setData counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClick(RecyclerItemOnclick<String> recyclerItemOnclick) {
        this.recyclerItemOnclick = recyclerItemOnclick;
    }

}
