/*
 * Lists remedial classes in a RecyclerView and sends a row tap to the class view's
 * gotoStudentLessonsPage. Each bind sets a new click listener on the holder's contentView that
 * captures that row's class, so a recycled row opens the class it now shows. The student id is
 * read from UserInfoUtil when the row is tapped, not when it is bound.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.ui.viewHolder.MerchantClassViewHolder;
import com.dralenex.test.presentation.view.ClassView;

import java.util.List;

public class MerchantClassAdapter extends RecyclerView.Adapter<MerchantClassViewHolder> {


    public Context context;

    private ClassView mClassView;

    public MerchantClassAdapter(Context context, ClassView classView) {
        this.context = context;
        this.mClassView = classView;
    }

    public List<RemedialClass> ls;

    /**
     * Stores the caller's list as is. A null list shows zero rows.
     */
    public void setData(List<RemedialClass> ls) {
        this.ls = ls;
        notifyDataSetChanged();
    }

    @Override
    public MerchantClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MerchantClassViewHolder viewHolder = new MerchantClassViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_merchant_class, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MerchantClassViewHolder holder, int position) {
        // Declared final so the anonymous listener below can capture it.
        final RemedialClass remedialClass = ls.get(position);
        // Replaced on every bind. Setting it once in onCreateViewHolder would leave a recycled row
        // pointing at its previous class.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClassView.gotoStudentLessonsPage(remedialClass.getSubjectIds(), remedialClass.getSubjectNames(),
                        remedialClass.getRegistId(), remedialClass.getClazzName(), remedialClass.getClazzId(),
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
