/*
 * Shows PersonalSettingShaiXuan entries as rows inflated from item_personal_setting_select. Each
 * holder is built with the context and the shared PersonalSettingShaiXuanView. Each bind passes
 * the position, the entry, and whether the row is the last one. The list can be given in the
 * constructor or replaced later through setData, which refreshes all rows.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.PersonalSettingShaiXuan;
import com.dralenex.test.presentation.ui.viewHolder.PersonalSettingShaiXuanViewHolder;
import com.dralenex.test.presentation.view.PersonalSettingShaiXuanView;

import java.util.List;

public class PersonalSettingShaiXuanAdapter extends  RecyclerView.Adapter<PersonalSettingShaiXuanViewHolder> {
    public Context context;
    public List<PersonalSettingShaiXuan> ls;
    private PersonalSettingShaiXuanView personalSettingShaiXuanView;

    /**
     * The initial list may be null, because getItemCount treats null as empty.
     */
    public PersonalSettingShaiXuanAdapter(Context context, List<PersonalSettingShaiXuan> ls, PersonalSettingShaiXuanView personalSettingShaiXuanView) {
        this.context = context;
        this.personalSettingShaiXuanView = personalSettingShaiXuanView;
        this.ls = ls;
    }

    public void setData(List<PersonalSettingShaiXuan> ls) {
        this.ls = ls;
        notifyDataSetChanged();
    }

    @Override
    public PersonalSettingShaiXuanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives the context and the shared view, so rows can report back to one
        // PersonalSettingShaiXuanView.
        PersonalSettingShaiXuanViewHolder holder = new PersonalSettingShaiXuanViewHolder(context,LayoutInflater.from(context).inflate(R.layout.item_personal_setting_select, parent, false), personalSettingShaiXuanView);
        return holder;
    }

    @Override
    public void onBindViewHolder(PersonalSettingShaiXuanViewHolder holder, int position) {
        // The third argument flags the final row. With four entries, only position 3 gets true.
        holder.bindData(position,ls.get(position),position == ls.size() - 1);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder only runs once a list is present.
        return ls == null ? 0 : ls.size();
    }
}
