/*
 * Shows a list of StudentInMerchant entries for selection, one row each, inflated from
 * item_changepwdselect_item. Every row gets the same ChangePwdSelectItemView and the selectId
 * fixed at construction; setDatas replaces the list and refreshes all rows.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.presentation.ui.viewHolder.PersonalChangePwdSelectViewHolder;
import com.dralenex.test.presentation.view.ChangePwdSelectItemView;

import java.util.List;

public class PersonalChangePwdSelectAdapter extends RecyclerView.Adapter<PersonalChangePwdSelectViewHolder> {
    private Context mContext;
    private ChangePwdSelectItemView mChangePwdSelectItemView;
    private List<StudentInMerchant> mDataList;
    private String selectId;

    /**
     * selectId cannot be changed later, so a different preselected id needs a new adapter.
     */
    public PersonalChangePwdSelectAdapter(Context context, ChangePwdSelectItemView mChangePwdSelectItemView,String selectId) {
        mContext = context;
        this.mChangePwdSelectItemView = mChangePwdSelectItemView;
        this.selectId=selectId;
    }
    public void setDatas(List<StudentInMerchant> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(PersonalChangePwdSelectViewHolder holder, int position) {
        // Every row receives the same selectId, so comparing it with the row's entry is left to
        // the holder.
        holder.bindData(mDataList.get(position),selectId);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setDatas runs.
        return mDataList==null ? 0 : mDataList.size();
    }

    @Override
    public PersonalChangePwdSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder is given the shared item view at creation time.
        PersonalChangePwdSelectViewHolder holder = new PersonalChangePwdSelectViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_changepwdselect_item,parent,false),mChangePwdSelectItemView);
        return holder;
    }
}
