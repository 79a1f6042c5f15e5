/*
 * Fills one row of a paper list from a TeachingTextBook: its name, the owner label, the price, the
 * buyer count and a tag that reads either featured or recommended. The tag choice also sets the
 * name's top margin. The name sits lower when the recommended tag shows and higher when no tag
 * shows.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.presentation.view.TeachingPageItemView;
import com.dralenex.test.utils.DisplayUtil;

public class TeachingPaperListViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;


    TextView tv_jingxuan;
    TextView tv_pageowner;
    TextView tv_pagename;
    TextView tv_gold;
    TextView tv_sellCount;
    public RelativeLayout rl_root;
    View view_replace;

    private TeachingPageItemView mTeachingPageItemView;

    public TeachingPaperListViewHolder(Context context, View itemView, TeachingPageItemView teachingPageItemView) {
        super(itemView);
        this.mContext = context;
        rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        tv_pagename = (TextView) itemView.findViewById(R.id.tv_pagename);
        tv_pageowner = (TextView) itemView.findViewById(R.id.tv_pageowner);
        tv_gold = (TextView) itemView.findViewById(R.id.tv_gold);
        tv_jingxuan = (TextView) itemView.findViewById(R.id.tv_jingxuan);
        tv_sellCount = (TextView) itemView.findViewById(R.id.tv_sellCount);
        view_replace = itemView.findViewById(R.id.view_replace);
        mTeachingPageItemView = teachingPageItemView;

    }

    @SuppressLint("SetTextI18n")
    public void bindData(TeachingTextBook teachingTextBook, boolean isLastitem) {
        tv_pagename.setText(teachingTextBook.getTextbookName());
        tv_pageowner.setText("组题人:" + teachingTextBook.getOwnerName() + "老师");
        // The price is trimmed before the comparison, so " 0 " counts as free. Any other value,
        // such as "5", is shown as 5金币.
        if (teachingTextBook.getVcoin().trim().equals("0")) {
            tv_gold.setText("免费");
        } else {
            tv_gold.setText(teachingTextBook.getVcoin() + "金币");
        }
        tv_sellCount.setText("购买人数: " + teachingTextBook.getSellCount());
        // Featured takes priority over recommended. This branch does not set the name's top
        // margin, so it keeps the value from the layout or a previous bind.
        if (teachingTextBook.getFeatured().equalsIgnoreCase("true")) {
            tv_jingxuan.setVisibility(View.VISIBLE);
            tv_jingxuan.setText("精选");
        } else {
            //如果有推荐的显示,如果没有推荐的不显示
            if (!TextUtils.isEmpty(teachingTextBook.getRecommend()) && teachingTextBook.getRecommend().equalsIgnoreCase("true")) {
                tv_jingxuan.setText("推荐");
                tv_jingxuan.setVisibility(View.VISIBLE);
                //重新给页名设置控件的上间距
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_pagename.getLayoutParams();
                // 17 dp is converted to pixels for this context to push the name below the visible
                // tag, and the no-tag branch uses 13 dp.
                lp.topMargin = DisplayUtil.dip2px(mContext, 17);
                tv_pagename.setLayoutParams(lp);
            } else {
                tv_jingxuan.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_pagename.getLayoutParams();
                lp.topMargin = DisplayUtil.dip2px(mContext, 13);
                tv_pagename.setLayoutParams(lp);
            }
        }
    }

}
