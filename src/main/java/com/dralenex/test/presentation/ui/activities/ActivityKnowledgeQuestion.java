/*
 * Opens knowledge-point challenges: handleIntent stores three extras and getFirstFragment hands
 * them to FragmentKnowledgeFirstPage.instance; the layout and container are the same as the
 * practice pages.
 */
package com.dralenex.test.presentation.ui.activities;

import android.content.Intent;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentKnowledgeFirstPage;

/**
 * 知识点闯关：目标页(FragmentKnowledgeFirstPage) → 答题(FragmentKnowledgeQuestions) → 结果(FragmentKnowledgeResult)。
 * 打开它的页面：刷题宝知识点列表(FragmentFullMarksKnowledgeList)
 */
public class ActivityKnowledgeQuestion extends AppActivity {

    private String knowledgePointLevelId;
    private String knowledgeName;
    private String studentGradeKnowLedegPointRecordLevel;

    @Override
    protected void handleIntent(Intent intent) {
        knowledgePointLevelId = intent.getStringExtra("knowledgePointLevelId");
        knowledgeName = intent.getStringExtra("knowledgeName");
        // The extra key is spelled as it stands; any missing extra reaches the fragment as null.
        studentGradeKnowLedegPointRecordLevel = intent.getStringExtra("studentGradeKnowLedegPointRecordLevel");
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // Arguments go in the order id, name, record level.
        return FragmentKnowledgeFirstPage.instance(knowledgePointLevelId, knowledgeName, studentGradeKnowLedegPointRecordLevel);
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_work;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.layout_content_parent;
    }
}
