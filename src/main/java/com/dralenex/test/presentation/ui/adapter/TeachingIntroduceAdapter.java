/*
 * Shows a list of strings in a RecyclerView and gives every position its own view type. Both
 * holder kinds inflate item_teaching_introduce; onBindViewHolder tells them apart by class and
 * passes each its position and string. setData replaces the list and redraws, and a null list
 * counts as empty.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.viewHolder.TeachingIntroduceJianJieViewHolder;
import com.dralenex.test.presentation.ui.viewHolder.TeachingIntroduceViewHolder;

import java.util.List;

public class TeachingIntroduceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> ls;
    public Context context;



    public TeachingIntroduceAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> list) {
        this.ls = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder teachingIntroduceViewHolder ;
        // the view type is the item position; position 2 uses the JianJie holder
        if (viewType==2){
            teachingIntroduceViewHolder = new TeachingIntroduceJianJieViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_teaching_introduce, parent, false));
        }else {
            teachingIntroduceViewHolder = new TeachingIntroduceViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_teaching_introduce, parent, false));
        }
        return teachingIntroduceViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == ls.size() - 1) {

        }
        // A holder that is not a TeachingIntroduceViewHolder must be the other kind, so the cast
        // below holds.
        if (holder instanceof TeachingIntroduceViewHolder) {
            ((TeachingIntroduceViewHolder) holder).bindData(position, ls.get(position));
        } else {
            ((TeachingIntroduceJianJieViewHolder) holder).bindData(position, ls.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return ls == null ? 0 : ls.size();
    }


    /**
     * RecyclerView pools holders by view type, so with one type per position a holder made for
     * position 3 is only ever rebound at position 3.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
