/*
 * Lists PoiItem results as rows inflated from item_personalinfo_item, one row per item. Each
 * holder is built with the shared PersonalInfoSchoolView, and binding passes only the PoiItem
 * itself. setDatas replaces the result list and redraws all rows.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.viewHolder.PersonalSchoolViewHolder;
import com.dralenex.test.presentation.view.PersonalInfoSchoolView;

import java.util.List;

public class PersonalInfoSchoolAdapter extends RecyclerView.Adapter<PersonalSchoolViewHolder> {
    private Context mContext;
    private PersonalInfoSchoolView mPersonalInfoItemView;
    private List<PoiItem> mDataList;
    private String selectId;

    /**
     * Holds the context for inflation and the school view that every holder receives.
     */
    public PersonalInfoSchoolAdapter(Context context, PersonalInfoSchoolView mPersonalInfoItemView,String selectId) {
        mContext = context;
        this.mPersonalInfoItemView = mPersonalInfoItemView;
        this.selectId=selectId;
    }


    public void setDatas(List<PoiItem> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PersonalSchoolViewHolder holder, int position) {
        // Unlike the other personal info adapters, the bind passes only the item and no selected
        // id.
        holder.bindData(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before any results arrive.
        return mDataList==null?0:mDataList.size();
    }

    @Override
    public PersonalSchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the shared school view when it is created, not on each bind.
        PersonalSchoolViewHolder holder = new PersonalSchoolViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_personalinfo_item,parent,false),mPersonalInfoItemView);
        return holder;
    }
}
