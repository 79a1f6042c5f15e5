/*
 * Binds one knowledge-point practice record into a list row. A row click sends the record's id,
 * name and level to SubjectGradePushKnowledgeView to start practice. A tap on the refresh area
 * asks CloseSubjectGradePushKnowledgeItemView to close the item by its record id. The record's
 * level string decides which of two images is visible and which icon it shows.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.SubjectGradePushKnowledgePractice;
import com.dralenex.test.presentation.view.CloseSubjectGradePushKnowledgeItemView;
import com.dralenex.test.presentation.view.SubjectGradePushKnowledgeView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class FullMarksKnowledgeListViewHolder extends RecyclerView.ViewHolder {
    TextView tv_knowledge;
    private Context mContext;
    PercentRelativeLayout ll_root;
    ImageView iv_level,iv_level_circle;
    RelativeLayout rl_refresh;

    private SubjectGradePushKnowledgeView subjectGradePushKnowledgeView;
    private CloseSubjectGradePushKnowledgeItemView closeSubjectGradePushKnowledgeItemView;


    public FullMarksKnowledgeListViewHolder(Context context, View itemView, SubjectGradePushKnowledgeView subjectGradePushKnowledgeView, CloseSubjectGradePushKnowledgeItemView closeSubjectGradePushKnowledgeItemView) {
        super(itemView);
        this.mContext = context;
        // The root is cast to PercentRelativeLayout and the refresh area to RelativeLayout, so the
        // layout must use those types for these ids.
        ll_root = (PercentRelativeLayout) itemView.findViewById(R.id.ll_root);
        tv_knowledge = (TextView) itemView.findViewById(R.id.tv_knowledge);
        rl_refresh = (RelativeLayout) itemView.findViewById(R.id.rl_refresh);
        iv_level = (ImageView) itemView.findViewById(R.id.iv_level);
        iv_level_circle=(ImageView) itemView.findViewById(R.id.iv_level_circle);

        this.subjectGradePushKnowledgeView = subjectGradePushKnowledgeView;
        this.closeSubjectGradePushKnowledgeItemView = closeSubjectGradePushKnowledgeItemView;

    }

    public void bindData(SubjectGradePushKnowledgePractice subjectGradePushKnowledgePractice, int mipmapId, int tipId, int levelBackGround, String level) {
        tv_knowledge.setText(subjectGradePushKnowledgePractice.getGradeKnowLedgePointName());
        // Each bind installs fresh listeners, so a click always carries the record most recently
        // bound to this row.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                subjectGradePushKnowledgeView.gotoPractice(subjectGradePushKnowledgePractice.getStudentGradeKnowLedegPointRecordId(),
                        subjectGradePushKnowledgePractice.getGradeKnowLedgePointName(),
                        subjectGradePushKnowledgePractice.getStudentGradeKnowLedegPointRecordLevel());

                NBSEventTraceEngine.onClickEventExit();
            }
        });

        rl_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                closeSubjectGradePushKnowledgeItemView.closeSubjectGradePushKnowledgeItem(subjectGradePushKnowledgePractice.getStudentGradeKnowLedegPointRecordId());

                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // flag turns the level string into 0 to 3, and it stays -1 for any value other than 1 to
        // 4.
        int flag=-1;
        // The level must be non-null, since both equals and the switch below are called on it.
        String recordLevel = subjectGradePushKnowledgePractice.getStudentGradeKnowLedegPointRecordLevel();

        // Level 1 shows the plain image. Every other value, unknown ones included, shows the
        // circle image instead.
        if(recordLevel.equals("1")){
            iv_level.setVisibility(View.VISIBLE);
            iv_level_circle.setVisibility(View.GONE);
        }else{
            iv_level.setVisibility(View.GONE);
            iv_level_circle.setVisibility(View.VISIBLE);
        }

        switch (recordLevel) {
           case "1":
               flag=0;
               break;
            case "2":
                flag=1;
                break;
            case "3":
                flag=2;
                break;
            case "4":
                flag=3;
                break;
        }

        // Levels 2, 3 and 4 give the c, b and a circle icons. With flag -1 no image is set, so a
        // recycled row keeps whatever circle icon it had.
        switch (flag) {
            case 0:
                iv_level.setImageResource(R.mipmap.icon_knowledge_list_dailianxi);
                break;
            case 1:
                iv_level_circle.setImageResource(R.mipmap.icon_knowledge_list_c);
                break;
            case 2:
                iv_level_circle.setImageResource(R.mipmap.icon_knowledge_list_b);
                break;
            case 3:
                iv_level_circle.setImageResource(R.mipmap.icon_knowledge_list_a);
                break;
        }
    }

}
