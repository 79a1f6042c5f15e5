/*
 * Shows one titled section of a course introduction. bindData chooses the title by position and
 * writes the body text exactly as given.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;

public class TeachingIntroduceViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    TextView tv_title;
    TextView tv_target_population;

    public RelativeLayout rl_root;

    public TeachingIntroduceViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_target_population = (TextView) itemView.findViewById(R.id.tv_target_population);
    }

    public void bindData(int position, String content) {
        // Positions 0 to 2 pick the three section titles, and other positions leave the title
        // unchanged.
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
        // The content goes straight into setText with no empty check or formatting.
        tv_target_population.setText(content);
    }
}
