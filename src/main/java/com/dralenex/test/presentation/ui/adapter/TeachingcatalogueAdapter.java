/*
 * Shows a catalogue of TeachingTextBook rows in a RecyclerView using item_catalogue rows. setData
 * replaces the list and triggers a full refresh, and the count is zero until then. Each holder
 * shares the TeachingPageItemView given at construction. Clicking a row's root sends that row's
 * book to gotoPaperDetail, wrapped in NBSEventTraceEngine calls. Unlike the clicks, binding does
 * not pass the book to the holder.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.presentation.ui.viewHolder.TeachingCatalogueViewHolder;
import com.dralenex.test.presentation.view.TeachingPageItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class TeachingcatalogueAdapter extends RecyclerView.Adapter<TeachingCatalogueViewHolder> {

    public List<TeachingTextBook> ls;
    public Context context;
    public  TeachingPageItemView teachingPageItemView;

    public TeachingcatalogueAdapter(Context context, TeachingPageItemView teachingPageItemView) {
        this.context = context;
        this.teachingPageItemView = teachingPageItemView;
    }

    public void setData(List<TeachingTextBook> ls) {
        this.ls = ls;
        notifyDataSetChanged();
    }

    @Override
    public TeachingCatalogueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TeachingCatalogueViewHolder holder = new TeachingCatalogueViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_catalogue, parent, false), teachingPageItemView);
        return holder;
    }
    @Override
    public void onBindViewHolder(final TeachingCatalogueViewHolder holder, final int position) {
        // Marks only the last position; with two entries, position 1 is last and position 0 is
        // not.
        boolean isLast = position == ls.size() - 1;

        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // This is the only place the row's book is used, looked up by the position
                // captured at bind time.
                teachingPageItemView.gotoPaperDetail(ls.get(position));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The holder gets a fixed string rather than the list item, so only isLast differs between
        // rows.
        holder.bindData("", isLast);
    }

    @Override
    public int getItemCount() {
        // Zero while no list has been set, so no row is bound before setData.
        return ls == null ? 0 : ls.size();
    }
}
