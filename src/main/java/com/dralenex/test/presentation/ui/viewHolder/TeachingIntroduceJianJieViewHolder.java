/*
 * Shows one titled section of a course introduction. bindData picks the title from the position
 * and renders the body through QuestionTextViewUtil, clearing the body when it is empty.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionTextViewUtil;
import com.dralenex.test.utils.StringUtils;

public class TeachingIntroduceJianJieViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;

    TextView tv_title;
    TextView tv_target_population;

    public RelativeLayout rl_root;

    public TeachingIntroduceJianJieViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_target_population = (TextView) itemView.findViewById(R.id.tv_target_population);
    }


    @SuppressLint("SetTextI18n")
    public void bindData(int position, String content) {
        // Only positions 0, 1 and 2 have titles. Any other position leaves the title as the layout
        // or a previous bind set it.
        switch (position) {
            case 0:
                tv_title.setText("目标人群");
                break;
            case 1:
                tv_title.setText("学习目标");
                break;
            case 2:
                tv_title.setText("内容简介");
                break;
        }
        // Non-empty content goes through QuestionTextViewUtil.setQuestionContent rather than plain
        // setText. Empty content sets "" so that text left in a recycled row is cleared.
        if (!StringUtils.isEmpty(content)) {
            QuestionTextViewUtil.setQuestionContent(content, tv_target_population);
        } else {
            tv_target_population.setText("");
        }
    }
}
