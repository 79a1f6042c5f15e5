/*
 * Lists the question results of one paper in a RecyclerView, each tagged with the paper's index
 * parentPostion. setData replaces the list reference, the index and the click callback, then
 * redraws. Each new PaperResultItemViewHolder gets the callback, and each bind passes the
 * question, parentPostion and the row position.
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

import java.util.List;

public class HistoryPaperResultAdapter extends RecyclerView.Adapter<PaperResultItemViewHolder> {

    public  Context context;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference, not copied; it is null until setData supplies a list, and getItemCount
     * reports zero while it is null.
     */
    List<PaperResult.QuestionResultsBean> dataList ;
    private RecyclerItemOnclick<String> recyclerItemOnclick;
    /**
     * Set by the constructor and again by setData; every bind passes the current value, so rows
     * bound after a change carry the new index.
     */
    private int parentPostion;

    public HistoryPaperResultAdapter(Context context, int parentPostion){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.parentPostion = parentPostion;
    }

    public void setData(int parentPostion,List<PaperResult.QuestionResultsBean> dataList , RecyclerItemOnclick<String> recyclerItemOnclick){
        this.dataList = dataList;
        this.parentPostion = parentPostion;
        setOnItemClick(recyclerItemOnclick);
        this.notifyDataSetChanged();
    }

    @Override
    public PaperResultItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_history_result, parent, false);
        PaperResultItemViewHolder paperResultItemViewHolder = new PaperResultItemViewHolder(view);
        // The callback is attached only here, so one passed to setData reaches holders created
        // later, while existing holders keep theirs.
        paperResultItemViewHolder.setOnItemClick(recyclerItemOnclick);
        return paperResultItemViewHolder;
    }

    @Override
    public void onBindViewHolder(PaperResultItemViewHolder holder, int position) {
        holder.bindData(dataList.get(position),parentPostion,position);

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size() ;
    }

    public void setOnItemClick(RecyclerItemOnclick<String> recyclerItemOnclick){
        this.recyclerItemOnclick = recyclerItemOnclick ;
    }
}
