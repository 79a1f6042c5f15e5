/*
 * Lists answer results as item_paper_result rows. setData swaps in the list and a click callback,
 * then refreshes the view. Each holder gets the callback when it is created and is bound with its
 * result and position.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractResult;
import com.dralenex.test.presentation.ui.interactiveteaching.viewholder.InteractResulViewHolder;
import com.dralenex.test.utils.DisplayUtil;

import java.util.ArrayList;

//作答结果列表的适配器
public class InteractResultAdapter extends RecyclerView.Adapter<InteractResulViewHolder> {
    ArrayList<InteractResult> dataList;
    public Context context;
    int padding;
    private LayoutInflater layoutInflater;
    private RecyclerItemOnclick<String> recyclerItemOnclick;
    public InteractResultAdapter(Context context) {
        this.context = context;
        // The 10 dp value is turned into pixels once for this context.
        padding = DisplayUtil.dip2px(context, 10.0F);
        layoutInflater = LayoutInflater.from(context);
    }


    /**
     * This replaces the list and the listener and then notifies. Holders that already exist keep
     * the listener they got in onCreateViewHolder.
     */
    public void setData(ArrayList<InteractResult> dataList, RecyclerItemOnclick<String> recyclerItemOnclick){
        this.dataList = dataList;
        setOnItemClick(recyclerItemOnclick);
        notifyDataSetChanged();
    }
    @Override
    public InteractResulViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_paper_result, parent, false);
        InteractResulViewHolder paperResultItemViewHolder = new InteractResulViewHolder(view);
        // The listener is passed on only at creation. A later setOnItemClick reaches newly created
        // holders only.
        paperResultItemViewHolder.setOnItemClick(recyclerItemOnclick);
        return paperResultItemViewHolder;
    }
    @Override
    public void onBindViewHolder(InteractResulViewHolder holder, int position) {
        holder.bindData(dataList.get(position), position);
    }
    @Override
    public int getItemCount() {
        // Before the first setData, dataList is null and the list shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClick(RecyclerItemOnclick<String> recyclerItemOnclick) {
        this.recyclerItemOnclick = recyclerItemOnclick;
    }
}
