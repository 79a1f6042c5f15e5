/*
 * Fills a RecyclerView with ErrorCollectSubject items, one HomeSubjectViewHolder per row. Each
 * holder is given errorCollectSubjectView so its row can report back. The list arrives through
 * setDataList, which stores the reference and redraws, and getDataList returns that same list.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ErrorCollectSubject;
import com.dralenex.test.presentation.ui.viewHolder.HomeSubjectViewHolder;
import com.dralenex.test.presentation.view.ErrorCollectSubjectView;

import java.util.List;

public class HomeSubjectAdapter extends RecyclerView.Adapter<HomeSubjectViewHolder> {
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Null until setDataList is called; getItemCount then reports zero, so onBindViewHolder never
     * reads it while it is null.
     */
    public List<ErrorCollectSubject> ls ;
    private ErrorCollectSubjectView errorCollectSubjectView;
    public HomeSubjectAdapter(Context context, ErrorCollectSubjectView errorCollectListView){
        this.context = context;
        this.errorCollectSubjectView = errorCollectListView;
        layoutInflater = LayoutInflater.from(context);
    }
    
    public List<ErrorCollectSubject> getDataList(){ return ls; }

    public void setDataList(List<ErrorCollectSubject> dataList){
        this.ls = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HomeSubjectViewHolder holder, int position) {
    	ErrorCollectSubject errorCollectSubject = ls.get(position);
        holder.bindData(errorCollectSubject);
    }

    @Override
    public HomeSubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeSubjectViewHolder homeSubjectViewHolder = new HomeSubjectViewHolder(context,layoutInflater.inflate(R.layout.item_homesubject,parent,false),errorCollectSubjectView);
        return homeSubjectViewHolder;
    }

    @Override
    public int getItemCount() {
        return ls == null ? 0 : ls.size();
    }

    @Override
    public long getItemId(int i) {
        // Every position reports id 0, so ids cannot tell rows apart.
        return 0;
    }
}
