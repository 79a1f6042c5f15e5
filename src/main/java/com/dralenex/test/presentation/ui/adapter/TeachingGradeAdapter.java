/*
 * Lists TeachingGrade items in a RecyclerView. Each holder gets the context, an inflated
 * item_teaching_grade view and the TeachingGradeView. Binding sets a click on the holder's rl_root
 * that reports the grade id and name through onTeachingGradeSelected, then hands the drawing to
 * the holder's bindData. setData replaces the list and redraws; until then the item count is 0.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.TeachingGrade;
import com.dralenex.test.presentation.ui.viewHolder.TeachingGradeViewHolder;
import com.dralenex.test.presentation.view.TeachingGradeView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class TeachingGradeAdapter extends RecyclerView.Adapter<TeachingGradeViewHolder> {

    public List<TeachingGrade> ls;
    public Context context;

    private TeachingGradeView mTeachingGradeView;

    public TeachingGradeAdapter(Context context,TeachingGradeView teachingGradeView) {
        this.context = context;
        this.mTeachingGradeView=teachingGradeView;
    }

    public void setData(List<TeachingGrade> list) {
        // The log reads list.size(), so setData needs a non-null list.
        Log.e("TeachingGradeAdapter","设置元数据cc数量："+list.size()+"叔叔苏");
         this.ls = list;
         notifyDataSetChanged();
    }

    @Override
    public TeachingGradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("TeachingGradeAdapter","onCreateViewHolder");
        TeachingGradeViewHolder TeachingGradeViewHolder = new TeachingGradeViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_teaching_grade, parent, false), mTeachingGradeView);
        return TeachingGradeViewHolder;
    }

    @Override
    public void onBindViewHolder(TeachingGradeViewHolder holder, int position) {
        Log.e("TeachingGradeAdapter","onBindViewHolder");
        final TeachingGrade teachingGrade=ls.get(position);
        // Reattached on every bind and capturing this position's grade, so a recycled holder
        // reports the grade it now shows.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                mTeachingGradeView.onTeachingGradeSelected(teachingGrade.getGradeId(),teachingGrade.getGradeName());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.bindData(teachingGrade);
    }

    @Override
    public int getItemCount() {
        return ls == null ? 0 : ls.size();
    }
}
