/*
 * Binds one textbook to a list row: its name, its owner, and completion shown as "done/total" text
 * plus a bar from 0 to 100. When either count is missing or empty, the bar is hidden and a
 * not-downloaded label is shown.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.MyTextBook;
import com.dralenex.test.presentation.view.MyTextBookView;
import com.dralenex.test.utils.StringUtils;

public class MyTeachingPaperListViewHolder extends RecyclerView.ViewHolder {

    TextView tv_pagename;
    TextView tv_complete;
    TextView tv_onwer;
    ProgressBar pb_degree;
    View view_replace;
    private Context mContext;
    private MyTextBookView myTextBookView;

    public RelativeLayout rl_root;

    public MyTeachingPaperListViewHolder(Context context, View viewContent, MyTextBookView myTextBookView) {
        super(viewContent);
        mContext = context;
        rl_root=(RelativeLayout)viewContent.findViewById(R.id.rl_root);
        tv_pagename=(TextView)viewContent.findViewById(R.id.tv_pagename) ;
        tv_complete=(TextView)viewContent.findViewById(R.id.tv_complete) ;
        tv_onwer=(TextView)viewContent.findViewById(R.id.tv_onwer) ;
        pb_degree=(ProgressBar)viewContent.findViewById(R.id.pb_degree) ;

        // Fixing the maximum at 100 makes the value bindData sets a percentage.
        pb_degree.setMax(100);
        this.myTextBookView = myTextBookView;
    }

    /**
     * isShow is not read; the row's look depends only on the two counts.
     */
    public void bindData(final MyTextBook myTextBook, boolean isShow){

        String finishNum = myTextBook.getDoneQuestionCount();
        String totalNum = myTextBook.getTotalQuestionCount();
        tv_pagename.setText(myTextBook.getTextbookName());
        tv_onwer.setText("组题人: "+myTextBook.getOwnerName());
        if (!StringUtils.isEmpty(finishNum) && !StringUtils.isEmpty(totalNum))
        {
            // The counts are strings parsed as doubles, so non-numeric text throws
            // NumberFormatException. The int cast truncates: 7 of 9 gives 77.7, which becomes 77.
            // A total of "0" gives a non-finite ratio; the cast turns it into Integer.MAX_VALUE,
            // or 0 when done is also 0.
            int progress = (int) (Double.valueOf(finishNum)/Double.valueOf(totalNum) * 100);
            tv_complete.setText("完成  "+finishNum+"/"+totalNum);
            pb_degree.setProgress(progress);
            pb_degree.setVisibility(View.VISIBLE);
        }
        else {
            // Both branches set the visibility, so a recycled row never keeps a bar from an
            // earlier binding.
            pb_degree.setVisibility(View.GONE);
            tv_complete.setText("未下载");
        }
    }
}
