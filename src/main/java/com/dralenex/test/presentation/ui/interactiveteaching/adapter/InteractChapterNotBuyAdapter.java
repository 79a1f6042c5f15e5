/*
 * Shows a list of InteractChapter rows for the not-bought state, one item layout per chapter. Each
 * row is drawn by the holder's bindData.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;
import com.dralenex.test.presentation.ui.interactiveteaching.viewholder.InteractChapterNotBuyHolder;

import java.util.ArrayList;
import java.util.List;

//未购买页面
public class InteractChapterNotBuyAdapter extends RecyclerView.Adapter<InteractChapterNotBuyHolder>{
    List<InteractChapter> interactLevelList = new ArrayList<>();
    public Context context;
    public InteractChapterNotBuyAdapter(Context context) {
        this.context = context;
    }
    /**
     * The list is kept by reference and no notify is sent. The caller must set it before the list
     * is laid out or call notifyDataSetChanged itself.
     */
    public void setData(List<InteractChapter> interactLevelList){
        this.interactLevelList = interactLevelList;
    }
    @Override
    public void onBindViewHolder(InteractChapterNotBuyHolder holder, int position) {
        holder.bindData(interactLevelList.get(position));
    }
    @Override
    public int getItemCount() {
        // A null list passed to setData gives zero rows instead of an exception.
        return interactLevelList == null ? 0 : interactLevelList.size();
    }
    @Override
    public InteractChapterNotBuyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InteractChapterNotBuyHolder holder = new InteractChapterNotBuyHolder(LayoutInflater.from(context).inflate(R.layout.interact_item_chapter_not_buy, parent, false));
        return holder;
    }
}
