/*
 * Lists today's reward jobs in a RecyclerView using item_todaytask_list rows. setData replaces the
 * list and redraws every row; before that the count is zero. The holder shows the job through
 * bindData, and its obtain-award view is wired to ask ObtainRewardView to claim that job by id.
 * The click is wrapped in NBSEventTraceEngine enter and exit calls.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.TodayRewardJob;
import com.dralenex.test.presentation.ui.viewHolder.TodayTaskViewHolder;
import com.dralenex.test.presentation.view.ObtainRewardView;
import com.dralenex.test.presentation.view.QueryTodayRewardJobView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class TodayTaskAdapter extends RecyclerView.Adapter<TodayTaskViewHolder> {

    public List<TodayRewardJob.RewardJob> ls;
    public Context context;

    /**
     * Kept from the constructor alongside the reward view; the code shown here never calls it.
     */
    private QueryTodayRewardJobView todayRewardJobView;
    private ObtainRewardView obtainRewardView;

    public TodayTaskAdapter(Context context, QueryTodayRewardJobView todayRewardJobView, ObtainRewardView obtainRewardView) {
        this.context = context;
        this.todayRewardJobView = todayRewardJobView;
        this.obtainRewardView = obtainRewardView;
    }

    public void setData(List<TodayRewardJob.RewardJob> ls) {
        this.ls = ls;
        notifyDataSetChanged();
    }

    @Override
    public TodayTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders get no view callback; all click handling is attached here in the adapter.
        TodayTaskViewHolder holder = new TodayTaskViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_todaytask_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(TodayTaskViewHolder holder, final int position) {
        // The job is read once and captured as final, so the click claims the job that was bound
        // even if positions change later.
        final TodayRewardJob.RewardJob rewardJob = ls.get(position);
        holder.getTv_obtainaward().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Only the job's id is passed, so the receiving view must work from the id alone.
                obtainRewardView.obtainAward(rewardJob.getRewardJobId());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.bindData(rewardJob);
    }

    @Override
    public int getItemCount() {
        // Returns zero until setData supplies a list, which keeps binding from running on a null
        // list.
        return ls == null ? 0 : ls.size();
    }
}
