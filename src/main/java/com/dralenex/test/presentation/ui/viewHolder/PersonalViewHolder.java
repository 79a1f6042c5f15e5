/*
 * Binds one grade-type row. It shows the item's name, and shows the right-arrow icon only when the
 * item's id equals the selected id passed in. A tap on the row's root sends the item's id and name
 * to the PersonalInfoItemView given at construction. The constructor finds the child views once,
 * and bindData refreshes text, mark and listener on every reuse.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.StudyInfo;
import com.dralenex.test.presentation.view.PersonalInfoItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 年级选择
 */

public class PersonalViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_item;
    private ImageView iv_arrows_right;
    private RelativeLayout rl_root;

    private PersonalInfoItemView mPersonalInfoItemView;

    public interface RecycleItemClick{
        void itemClick();
    }

    public PersonalViewHolder(View itemView, PersonalInfoItemView view) {
        super(itemView);
        rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        tv_item=(TextView)itemView.findViewById(R.id.tv_item);
        iv_arrows_right = (ImageView) itemView.findViewById(R.id.iv_arrows_right);
        mPersonalInfoItemView = view;
    }

    /**
     * The arrow is set in both branches, so a recycled row never keeps an old selection. A null
     * selectId makes equals return false and hides it. The listener is replaced on each bind, so
     * the reported id and name always belong to the item bound last.
     */
    public void bindData(final StudyInfo.GradeTypeItem gradeTypeItem , String selectId){
        tv_item.setText(gradeTypeItem.getName());
        if (gradeTypeItem.getId().equals(selectId)){
            iv_arrows_right.setVisibility(View.VISIBLE);
        }else {
            iv_arrows_right.setVisibility(View.GONE);
        }
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit calls wrap the callback, so the event tracing engine records
                // this tap as one click event.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                mPersonalInfoItemView.onItemClick(gradeTypeItem.getId(),gradeTypeItem.getName());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
