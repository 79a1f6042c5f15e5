/*
 * Feeds a RecyclerView with merchant rows. setData stores the list and redraws it, each row is
 * inflated from item_all_merchant and filled by AllMerchantViewHolder, and a tap on a row passes
 * that row's MerchantInfo to AllMerchantView.gotoMerchantLogin.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.MerchantInfo;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.presentation.ui.viewHolder.AllMerchantViewHolder;
import com.dralenex.test.presentation.view.AllMerchantView;

import java.util.List;

public class AllMerchantAdapter extends RecyclerView.Adapter<AllMerchantViewHolder> {
    public Context context;
    public List<MerchantInfo> ls;
    AllMerchantView allMerchantView;
    public AllMerchantAdapter(Context context, AllMerchantView allMerchantView) {
        this.context = context;
        this.allMerchantView = allMerchantView;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row; passing null
     * empties the view, since getItemCount then returns 0.
     */
    public  void setData(List<MerchantInfo> list){
        this.ls = list;
        this.notifyDataSetChanged();
    }


    @Override
    public AllMerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AllMerchantViewHolder holder = new AllMerchantViewHolder(context,LayoutInflater.from(context).inflate(R.layout.item_all_merchant,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(AllMerchantViewHolder holder, int position) {
        final MerchantInfo merchantInfo= ls.get(position);
        // A new callback is set on each bind, so a recycled holder never keeps the listener of its
        // earlier row; the object the holder passes is cast to MerchantInfo, and the position
        // argument is not used.
        holder.setRecyclerItemOnclick(new RecyclerItemOnclick() {
            @Override
            public void onclick(Object object, int positon) {
                allMerchantView.gotoMerchantLogin((MerchantInfo) object);
            }
        });
        holder.bindData(merchantInfo,position);
    }

    @Override
    public int getItemCount() {
        return ls == null ? 0 : ls.size() ;
    }
}
