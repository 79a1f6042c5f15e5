/*
 * Binds one knowledge-point practice record into a card. The card shows the name, a slogan and a
 * tip from the record, plus a level badge whose images, background and text come from the caller's
 * bindData arguments rather than the record. A card click sends the record id, name and level to
 * SubjectGradePushKnowledgeView to start practice. Both the close button and the close area ask
 * CloseSubjectGradePushKnowledgeItemView to close the item by that same record id.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.SubjectGradePushKnowledgePractice;
import com.dralenex.test.presentation.view.CloseSubjectGradePushKnowledgeItemView;
import com.dralenex.test.presentation.view.SubjectGradePushKnowledgeView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.LinkedList;

public class FullMarksKnowledgeListViewHolder2 extends RecyclerView.ViewHolder {
    private TextView tv_knowledge,tv_slogan,tv_level,tv_tip;
    private Context mContext;
    private RelativeLayout ll_root,rl_close;
    private ImageView iv_flag,iv_corner;
    LinkedList<Integer> corners;

    private SubjectGradePushKnowledgeView subjectGradePushKnowledgeView;
    private CloseSubjectGradePushKnowledgeItemView closeSubjectGradePushKnowledgeItemView;
    private ImageButton iv_close;


    /**
     * Caches every card view once, so the layout must provide each id with the type it is cast to:
     * RelativeLayout, ImageButton, TextView or ImageView.
     */
    public FullMarksKnowledgeListViewHolder2(Context context, View itemView, SubjectGradePushKnowledgeView subjectGradePushKnowledgeView, CloseSubjectGradePushKnowledgeItemView closeSubjectGradePushKnowledgeItemView) {
        super(itemView);
        this.mContext = context;
        ll_root = (RelativeLayout) itemView.findViewById(R.id.ll_root);
        this.subjectGradePushKnowledgeView = subjectGradePushKnowledgeView;
        this.closeSubjectGradePushKnowledgeItemView = closeSubjectGradePushKnowledgeItemView;

        tv_knowledge = (TextView) itemView.findViewById(R.id.tv_knowledge);

        iv_close = (ImageButton) itemView.findViewById(R.id.iv_close);

        tv_slogan=(TextView)itemView.findViewById(R.id.tv_slogan);
        tv_tip=(TextView)itemView.findViewById(R.id.tv_tip);
        iv_flag=(ImageView)itemView.findViewById(R.id.iv_flag);
        iv_corner=(ImageView)itemView.findViewById(R.id.iv_corner);
        tv_level=(TextView)itemView.findViewById(R.id.tv_level);
        rl_close=(RelativeLayout)itemView.findViewById(R.id.rl_close);

        corners = new LinkedList<>();

        Log.e("栈弹出","栈弹出:"+"总集合数量:"+corners.size());
    }

    public void bindData(SubjectGradePushKnowledgePractice subjectGradePushKnowledgePractice,int mipmapId,int tipId,int levelBackGround,String level){
        tv_knowledge.setText(subjectGradePushKnowledgePractice.getGradeKnowLedgePointName());
        // Each bind replaces the listeners, so clicks always use the record passed to the latest
        // bindData.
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

        // Slogan and tip come from two different text fields of the same record.
        tv_slogan.setText(subjectGradePushKnowledgePractice.getGradeKnowLedegPointLevelRandDocuments());
        tv_tip.setText(subjectGradePushKnowledgePractice.getGradeKnowLedegPointRandDocuments());


        // The close button and the close area run the same action, so a tap on either closes the
        // item.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                closeSubjectGradePushKnowledgeItemView.closeSubjectGradePushKnowledgeItem(subjectGradePushKnowledgePractice.getStudentGradeKnowLedegPointRecordId());

                NBSEventTraceEngine.onClickEventExit();
            }
        });

        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                closeSubjectGradePushKnowledgeItemView.closeSubjectGradePushKnowledgeItem(subjectGradePushKnowledgePractice.getStudentGradeKnowLedegPointRecordId());

                NBSEventTraceEngine.onClickEventExit();
            }
        });



        // tipId sets the flag image, mipmapId the corner background, levelBackGround the badge
        // background, and level the badge text. The three ids must be valid resources.
        iv_flag.setImageResource(tipId);
        iv_corner.setBackgroundResource(mipmapId);
        tv_level.setBackgroundResource(levelBackGround);
        tv_level.setText(level);
    }


}
