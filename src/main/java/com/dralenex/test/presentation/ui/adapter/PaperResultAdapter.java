/*
 * Binds the per-question results of a paper into RecyclerView rows inflated from
 * item_paper_result, handing each row its result and position. setData swaps the list and the
 * click callback together, then asks the RecyclerView to rebind every row.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.PaperResult;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.presentation.ui.viewHolder.PaperResultItemViewHolder;
import com.dralenex.test.utils.DisplayUtil;

import java.util.ArrayList;

public class PaperResultAdapter extends RecyclerView.Adapter<PaperResultItemViewHolder> {
    private LayoutInflater layoutInflater;
    public Context context;
    int padding;
    ArrayList<PaperResult.QuestionResultsBean> dataList;
    private RecyclerItemOnclick<String> recyclerItemOnclick;

    /**
     * The context, inflater and a 10dp padding converted to pixels are fixed here. The inflater is
     * reused for every row.
     */
    public PaperResultAdapter(Context context) {
        this.context = context;
        padding = DisplayUtil.dip2px(context, 10);
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<PaperResult.QuestionResultsBean> dataList, RecyclerItemOnclick<String> onClick) {
        this.dataList = dataList;
        // The callback is set before notifyDataSetChanged so that holders created during the
        // coming layout pass receive it.
        setOnItemClick(onClick);
        notifyDataSetChanged();
    }

    @Override
    public PaperResultItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_paper_result, parent,false);
        PaperResultItemViewHolder paperResultItemViewHolder = new PaperResultItemViewHolder(view);
        // The callback reaches a holder only here at creation, so a callback set after rows exist
        // is seen only by holders created later.
        paperResultItemViewHolder.setOnItemClick(recyclerItemOnclick);
        return paperResultItemViewHolder;

    }

    @Override
    public void onBindViewHolder(PaperResultItemViewHolder holder, int position) {
        // The position goes to the holder with its result, so the row can show its own index.
        holder.bindData(dataList.get(position),position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which lets the adapter be attached before setData is
        // called.
        return dataList == null ? 0 : dataList.size();
    }
    /**
     * 设置RecyclerView添加监听事件
     *
     * @param onItemClick 设置点击方法
     */
    public void setOnItemClick(RecyclerItemOnclick<String> onItemClick) {
        this.recyclerItemOnclick = onItemClick;
    }
}
