/*
 * Intro page of a knowledge-point challenge. It reads the level id, name and record level from the
 * arguments, titles the header with the name, and turns the record level into a target streak of
 * correct answers. It shows the target as text plus one icon per question. The start button pushes
 * FragmentKnowledgeQuestions with the level id and name.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 知识点闯关，选中知识点后的第一个页面，介绍目标数
 */

public class FragmentKnowledgeFirstPage extends BaseFragment {
    private TextView tvMubiao;

    private LinearLayout linearLayout;

    private String knowledgePointLevelId;
    private String knowledgeName;
    private String studentGradeKnowLedegPointRecordLevel;

    private TextView tvStart;

    /**
     * All three values are stored as strings. The record level is parsed into a number only in
     * initView.
     */
    public static FragmentKnowledgeFirstPage instance(String knowledgePointLevelId,String knowledgeName,String studentGradeKnowLedegPointRecordLevel){
        FragmentKnowledgeFirstPage fragmentKnowledgeFirstPage = new FragmentKnowledgeFirstPage();
        Bundle bundle = new Bundle();
        bundle.putString("knowledgePointLevelId",knowledgePointLevelId);
        bundle.putString("knowledgeName",knowledgeName);
        bundle.putString("studentGradeKnowLedegPointRecordLevel",studentGradeKnowLedegPointRecordLevel);
        fragmentKnowledgeFirstPage.setArguments(bundle);
        return fragmentKnowledgeFirstPage;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if(bundle!=null){
            knowledgePointLevelId = bundle.getString("knowledgePointLevelId");
            knowledgeName = bundle.getString("knowledgeName");
            studentGradeKnowLedegPointRecordLevel = bundle.getString("studentGradeKnowLedegPointRecordLevel");
        }
        tvMubiao= (TextView) view.findViewById(R.id.tv_mubiao);
        linearLayout = (LinearLayout) view.findViewById(R.id.layout_mubiao);
        tvStart = (TextView) view.findViewById(R.id.tv_start);

        initHeadView(R.id.action_bar_header);
        // A null or empty name gives an empty title instead of passing null on.
        if(!StringUtils.isEmpty(knowledgeName)){
            this.setActionTitle(knowledgeName);
        }else{
            this.setActionTitle("");
        }
        this.setBackEvent();
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                addFragment(FragmentKnowledgeQuestions.instance(knowledgePointLevelId,knowledgeName));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //按等级确定目标题数
        int mubiao = 0;
        // Levels map as 1→5, 2→4, 3→3 and 4→3. Any other number leaves the target at 0. A null or
        // non-numeric level makes Integer.valueOf throw, which is caught here, so the target also
        // stays 0. For example, "2" gives "连续答对4道题" and four icons, while "7" gives 0 and no
        // icons.
        try {
            int level = Integer.valueOf(studentGradeKnowLedegPointRecordLevel);
            if(level==1){
                mubiao = 5;
            }else if(level == 2){
                mubiao = 4;
            }else if(level == 3){
                mubiao = 3;
            }else if(level == 4){
                mubiao = 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.tvMubiao.setText("目标：连续答对"+mubiao+"道题");
        // Icons are appended to whatever the layout already holds, one per target question.
        for(int i = 0;i<mubiao;i++){
            linearLayout.addView(getMuBiaoView());
        }
    }

    /**
     * The item layout's root must be an ImageView or the cast fails. Because it is inflated with
     * no parent, the layout_ attributes on that root are not applied.
     */
    private View getMuBiaoView(){
        ImageView imgView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_knowledge_result,null);
        imgView.setImageResource(R.mipmap.icon_knowledge_right);
        return imgView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_first_page;
    }

}
