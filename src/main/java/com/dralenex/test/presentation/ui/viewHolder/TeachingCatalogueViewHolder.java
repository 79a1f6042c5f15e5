/*
 * Holds the views of a teaching page row. The constructor finds the root layout and the name,
 * owner, price, tag and placeholder views, and keeps the TeachingPageItemView passed in. bindData
 * writes nothing, so the views show what the layout inflated.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.view.TeachingPageItemView;

public class TeachingCatalogueViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;


    TextView tv_jingxuan;
    TextView tv_pageowner;
    TextView tv_pagename;
    TextView tv_gold;
    public RelativeLayout rl_root;
    View view_replace;

    private TeachingPageItemView mTeachingPageItemView;

    /**
     * The context and TeachingPageItemView are only stored, and nothing in this class calls them.
     */
    public TeachingCatalogueViewHolder(Context context, View itemView, TeachingPageItemView teachingPageItemView) {
        super(itemView);
        this.mContext = context;
        rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        tv_pagename = (TextView) itemView.findViewById(R.id.tv_pagename);
        tv_pageowner = (TextView) itemView.findViewById(R.id.tv_pageowner);
        tv_gold = (TextView) itemView.findViewById(R.id.tv_gold);
        tv_jingxuan = (TextView) itemView.findViewById(R.id.tv_jingxuan);
        view_replace = itemView.findViewById(R.id.view_replace);
        mTeachingPageItemView = teachingPageItemView;

    }

    /**
     * Neither argument is read, and no view changes.
     */
    public void bindData(String type, boolean isLastitem) {
    }

}
