/*
 * Lists remedial classes in a RecyclerView. setData replaces the list and redraws it, each row is
 * inflated from class_item and filled by RemediaClassViewHolder, and tapping a row opens that
 * class's student lessons page through ClassView.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.presentation.ui.viewHolder.RemediaClassViewHolder;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ClassView;

import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter<RemediaClassViewHolder> {
    public List<RemedialClass> ls;
    public Context context;
    private ClassView mClassView;
    public ClassAdapter(Context context, ClassView classView) {
        this.context = context;
        mClassView = classView;
    }

    /**
     * Stores the given list by reference and redraws all rows; null gives an empty list because
     * getItemCount checks for it.
     */
    public void setData(List<RemedialClass> ls) {
        this.ls = ls;
        this.notifyDataSetChanged();
    }


    @Override
    public RemediaClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RemediaClassViewHolder holder = new RemediaClassViewHolder(context, LayoutInflater.from(context).inflate(R.layout.class_item,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RemediaClassViewHolder holder, int position) {
        final RemedialClass remedialClass = ls.get(position);
        /**
         * 设置点击事件
         */
        holder.setRecycleItemClick(new RemediaClassViewHolder.RecycleItemClick() {
            @Override
            public void onItemClick() {
                // The class fields come from the row bound here, but the student id is read from
                // UserInfoUtil only when the tap happens, so it reflects the user current at tap
                // time, not at bind time.
                mClassView.gotoStudentLessonsPage(remedialClass.getSubjectIds(),
                        remedialClass.getSubjectNames(),remedialClass.getRegistId(),
                        remedialClass.getClazzName(),remedialClass.getClazzId(),
                        UserInfoUtil.instance().getStudentId());
            }
        });
        holder.bindData(remedialClass);
    }

    @Override
    public int getItemCount() {
        return ls == null ? 0 : ls.size();
    }

}
