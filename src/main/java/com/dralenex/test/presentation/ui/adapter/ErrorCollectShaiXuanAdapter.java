/*
 * Shows Shaixuan entries in a RecyclerView. Each row is built from item_collect_error_shaixuan,
 * and the holder receives the ErrorCollectShaiXuanView. onBindViewHolder passes the position, the
 * entry and a flag marking the last row to the holder.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Shaixuan;
import com.dralenex.test.presentation.ui.viewHolder.ErrorCollectShaiXuanViewHolder;
import com.dralenex.test.presentation.view.ErrorCollectShaiXuanView;

import java.util.List;

public class ErrorCollectShaiXuanAdapter extends RecyclerView.Adapter<ErrorCollectShaiXuanViewHolder> {
    public Context context;
    private ErrorCollectShaiXuanView mErrorCollectShaiXuanView;
    public List<Shaixuan> ls;

    public ErrorCollectShaiXuanAdapter(Context context, List<Shaixuan> ls, ErrorCollectShaiXuanView errorCollectShaiXuanView) {
        this.context = context;
        this.mErrorCollectShaiXuanView = errorCollectShaiXuanView;
        this.ls = ls;
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setData(List<Shaixuan> ls) {
        this.ls = ls;
        notifyDataSetChanged();
    }

    @Override
    public ErrorCollectShaiXuanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ErrorCollectShaiXuanViewHolder holder = new ErrorCollectShaiXuanViewHolder(context,LayoutInflater.from(context).inflate(R.layout.item_collect_error_shaixuan,parent,false),mErrorCollectShaiXuanView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ErrorCollectShaiXuanViewHolder holder, int position) {
        // The flag is true only for the final position: with four entries, positions 0 to 2 get
        // false and position 3 gets true.
        boolean isHidden = false;
        if (position == ls.size() - 1) {
            isHidden = true;
        }
        holder.bindData(position, ls.get(position), isHidden);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return ls==null?0:ls.size();
    }
}
