/*
 * Shows practice-history entries in a RecyclerView. setData copies the given entries into the
 * adapter's own list, stores the click callback and redraws. onCreateViewHolder hands that
 * callback to each new HistoryPaperViewHolder, and onBindViewHolder passes each entry with its
 * position.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.PracticeHistory;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.presentation.ui.viewHolder.HistoryPaperViewHolder;
import com.dralenex.test.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryPaperAdapter extends RecyclerView.Adapter<HistoryPaperViewHolder> {

    public  Context context;
    private LayoutInflater layoutInflater;
    /**
     * Owned by the adapter; setData clears and refills it, so later changes to the caller's list
     * do not show here. A null argument to setData fails in addAll.
     */
    ArrayList<PracticeHistory.PracticeHistoryInfo> dataList = new ArrayList<>();
    int padding;
    private RecyclerItemOnclick<String> recyclerItemOnclick;


    public HistoryPaperAdapter(Context context){
        this.context = context;
        padding = DisplayUtil.dip2px(context,10);
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<PracticeHistory.PracticeHistoryInfo> dataList , RecyclerItemOnclick<String> recyclerItemOnclick){
        this.dataList.clear();
        this.dataList.addAll(dataList);
        // The callback reaches only holders created after this call, because onCreateViewHolder is
        // the one place it is attached; existing holders keep the one they were given.
        setOnItemClick(recyclerItemOnclick);
        this.notifyDataSetChanged();
    }

    @Override
    public HistoryPaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_history_paper, parent, false);
        HistoryPaperViewHolder historyPaperViewHolder = new HistoryPaperViewHolder(view);
        historyPaperViewHolder.setOnItemClick(recyclerItemOnclick);
        return historyPaperViewHolder;
    }

    @Override
    public void onBindViewHolder(HistoryPaperViewHolder holder, int position) {
        holder.bindData(dataList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size() ;
    }

    public void setOnItemClick(RecyclerItemOnclick<String> recyclerItemOnclick){
        this.recyclerItemOnclick = recyclerItemOnclick ;
    }
}
