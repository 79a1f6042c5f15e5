/*
 * Opens the question analysis page: handleIntent copies six extras into fields, and
 * getFirstFragment passes them to FragmentCollectErrorAnalysisQuestion, so it relies on
 * handleIntent having run first.
 */
package com.dralenex.test.presentation.ui.activities;

import android.content.Intent;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentCollectErrorAnalysisQuestion;

/**
 * 错题/收藏题目的解析，可在此移除收藏(FragmentCollectErrorAnalysisQuestion)。
 * 打开它的页面：错题列表(FragmentErrorCollectList、FragmentErrorCollectListNew)
 */
public class ActivityAnalysis extends AppActivity {

    private String questionId;
    private String position;
    private String questionResultId;
    private String pointName;
    private String num;
    private String type;

    @Override
    protected void handleIntent(Intent intent) {
        questionId = intent.getStringExtra("questionId");
        // 分类列表传的是字符串，“最新”列表传的是 int
        position = String.valueOf(intent.getExtras().get("position"));
        questionResultId = intent.getStringExtra("questionResultId");
        pointName = intent.getStringExtra("pointName");
        num = intent.getStringExtra("num");
        type = intent.getStringExtra("type");
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return FragmentCollectErrorAnalysisQuestion.newInstance(position, questionId, questionResultId, pointName, num, type);
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_anote;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }
}
