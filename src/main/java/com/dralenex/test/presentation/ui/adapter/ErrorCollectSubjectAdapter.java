/*
 * Binds error-collection subjects into a RecyclerView. Each holder is an ErrorCollectViewHolder
 * built from the row layout, and each bind passes one element of ls to its bindData. setData swaps
 * in a new list and redraws every row.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ErrorCollectSubject;
import com.dralenex.test.presentation.ui.viewHolder.ErrorCollectViewHolder;
import com.dralenex.test.presentation.view.ErrorCollectSubjectView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ErrorCollectSubjectAdapter extends RecyclerView.Adapter<ErrorCollectViewHolder>{
    public Context context;
    /**
     * May be null; getItemCount then reports zero rows, so no bind reads it until a list is
     * supplied.
     */
    public List<ErrorCollectSubject> ls;
    private ErrorCollectSubjectView errorCollectSubjectView;
    public ErrorCollectSubjectAdapter(Context context, List<ErrorCollectSubject> ls,ErrorCollectSubjectView errorCollectSubjectView){
        this.context = context;
        this.errorCollectSubjectView = errorCollectSubjectView;
        this.ls = ls;
    }

    public void setData(List<ErrorCollectSubject> ls){
        this.ls = ls;
        // Needed because the list is replaced by reference; without it, the RecyclerView keeps
        // showing rows from the old list.
        this.notifyDataSetChanged();
    }

    @Override
    public ErrorCollectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	ErrorCollectViewHolder holder = new ErrorCollectViewHolder(context,LayoutInflater.from(context).inflate(R.layout.item_errorcollect_subject,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ErrorCollectViewHolder holder, int position) {
        holder.bindData(ls.get(position));
        holder.ll_errorcollect_subject_root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
    }

    @Override
    public int getItemCount() {
        return ls != null ? ls.size() : 0;
    }
}
