/*
 * Lists TeachingTextBook entries in a RecyclerView using item_teaching_paper rows. setData
 * replaces the list and refreshes every row, and the adapter reports zero items until it is first
 * called. Every holder shares the TeachingPageItemView passed in. A click on a row's root sends
 * that row's book to gotoPaperDetail, wrapped in NBSEventTraceEngine enter and exit calls.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.presentation.ui.viewHolder.TeachingPaperListViewHolder;
import com.dralenex.test.presentation.view.TeachingPageItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class TeachingPaperAdapter extends RecyclerView.Adapter<TeachingPaperListViewHolder> {

    public List<TeachingTextBook> ls;
    public Context context;
    public  TeachingPageItemView teachingPageItemView;

    public TeachingPaperAdapter(Context context, TeachingPageItemView teachingPageItemView) {
        this.context = context;
        this.teachingPageItemView = teachingPageItemView;
    }

    public void setData(List<TeachingTextBook> ls) {
        this.ls = ls;
        notifyDataSetChanged();
    }

    @Override
    public TeachingPaperListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated with no parent, and the holder also receives the shared item
        // view.
        TeachingPaperListViewHolder holder = new TeachingPaperListViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_teaching_paper, null, false), teachingPageItemView);
        return holder;
    }
    @Override
    public void onBindViewHolder(final TeachingPaperListViewHolder holder, final int position) {
        // True only for the final row; for a list of five books, only position 4.
        boolean isLast = position == ls.size() - 1;

        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The book is fetched by the position captured at bind time, from whatever list
                // the adapter holds when the click happens.
                teachingPageItemView.gotoPaperDetail(ls.get(position));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.bindData(ls.get(position), isLast);
    }

    @Override
    public int getItemCount() {
        // Returns zero while no list has been set, which keeps binding from running on a null
        // list.
        return ls == null ? 0 : ls.size();
    }
}
