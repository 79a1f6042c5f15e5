/*
 * Shows InteractChapter entries as level items in a RecyclerView. The click callback is handed to
 * each holder when the holder is created.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;
import com.dralenex.test.presentation.ui.interactiveteaching.viewholder.InteractLevelsHolder;

import java.util.ArrayList;
import java.util.List;

//关卡的适配器
public class InteractLevelsAdapter extends RecyclerView.Adapter<InteractLevelsHolder> {

    InteractLevelsHolder.OnItemClick onItemClick;

    List<InteractChapter> interactLevelList = new ArrayList<>();
    public Context context;
    public InteractLevelsAdapter(Context context) {
        this.context = context;
    }
    /**
     * The list is kept by reference and the RecyclerView is not notified. The caller must refresh
     * the adapter after calling this.
     */
    public void setData(List<InteractChapter> interactLevelList){
        this.interactLevelList = interactLevelList;
    }

    @Override
    public void onBindViewHolder(InteractLevelsHolder holder, int position) {
        holder.bindData(interactLevelList.get(position));
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return interactLevelList == null ? 0 : interactLevelList.size();
    }
    @Override
    public InteractLevelsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InteractLevelsHolder holder = new InteractLevelsHolder(LayoutInflater.from(context).inflate(R.layout.interact_item_level, parent, false));
        // The listener is copied into the holder only at creation. setOnItemClick must be called
        // before the first holders are made, or those holders keep a null or older callback.
        holder.setOnItemClick(onItemClick);
        return holder;
    }

    public void setOnItemClick(InteractLevelsHolder.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
