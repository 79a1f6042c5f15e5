/*
 * Lists StudyInfo.TextbookItem entries as rows inflated from item_personalinfo_item. Every holder
 * is created with the shared PersonalInfoItemView, and every bind receives the textbook entry and
 * the selectId fixed at construction. setDatas replaces the list and refreshes all rows.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.StudyInfo;
import com.dralenex.test.presentation.ui.viewHolder.PersonalTextBookViewHolder;
import com.dralenex.test.presentation.view.PersonalInfoItemView;

import java.util.List;

public class PersonalInfoTextBookAdapter extends RecyclerView.Adapter<PersonalTextBookViewHolder> {
    private Context mContext;
    private PersonalInfoItemView mPersonalInfoItemView;
    private List<StudyInfo.TextbookItem> mDataList;
    private String selectId;

    /**
     * selectId is captured once, so showing another selection requires building a new adapter.
     */
    public PersonalInfoTextBookAdapter(Context context, PersonalInfoItemView mPersonalInfoItemView,String selectId) {
        mContext = context;
        this.mPersonalInfoItemView = mPersonalInfoItemView;
        this.selectId=selectId;
    }


    public void setDatas(List<StudyInfo.TextbookItem> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PersonalTextBookViewHolder holder, int position) {
        // Each bind passes the textbook entry and the same selected id to the holder.
        holder.bindData(mDataList.get(position),selectId);
    }

    @Override
    public int getItemCount() {
        // The list is used without a null check, so setDatas must run with a non-null list before
        // the RecyclerView first asks for a count.
        return mDataList.size();
    }

    @Override
    public PersonalTextBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is the one shared with the other personal info adapters.
        PersonalTextBookViewHolder holder = new PersonalTextBookViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_personalinfo_item,parent,false),mPersonalInfoItemView);
        return holder;
    }
}
