/*
 * Shows a list of strings in a RecyclerView, with one item_index row per string built by
 * IndexViewHolder. setData replaces the whole list and redraws it. The click callback is handed to
 * each holder only when that holder is created, so setOnItemClick must run before rows are created
 * or those rows keep the earlier callback.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.presentation.ui.viewHolder.IndexViewHolder;

import java.util.List;

public class IndexAdapter extends RecyclerView.Adapter<IndexViewHolder> {

    public Context context;

    public List<String> ls;

    private RecyclerItemOnclick<String> recyclerItemOnclick;

    public IndexAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a reference to the caller's list without copying it, so later changes to that list
     * appear only after another notify call.
     */
    public void setData(List<String> ls) {
        this.ls = ls;
        notifyDataSetChanged();
    }

    @Override
    public IndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IndexViewHolder viewHolder = new IndexViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_index, parent, false), recyclerItemOnclick);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(IndexViewHolder holder, int position) {
        holder.bindData(ls.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, counts as zero rows, so onBindViewHolder never
        // indexes it.
        return ls == null ? 0 : ls.size();
    }

    public void setOnItemClick(RecyclerItemOnclick<String> recyclerItemOnclick) {
        this.recyclerItemOnclick = recyclerItemOnclick;
    }

}
