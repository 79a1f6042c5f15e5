/*
 * Runs a practice on one knowledge point: the four extras go to the question fragment, a
 * successful submit replaces the questions with the result page, and continuing restarts this
 * activity with the same intent. It reuses the home work layout and its content container.
 */
package com.dralenex.test.presentation.ui.activities;

import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentIntelligentPaperResult;
import com.dralenex.test.presentation.ui.fragments.FragmentIntelligentPracticeQuestions;
import com.dralenex.test.presentation.view.IntelligentPractice;

/**
 * 相关知识点练习(智能练习)：试题(FragmentIntelligentPracticeQuestions) → 交卷 → 结果(FragmentIntelligentPaperResult)。
 * 打开它的页面：题目解析里的知识点(QuestionAnalysisView)
 */
public class ActivityIntelligentPractice extends AppActivity implements IntelligentPractice {

    private String knowledgeName;
    private String questionId;
    private String knowledgeId;
    private String studentLessonPracticeId;

    @Override
    protected void handleIntent(Intent intent) {
        knowledgeName = intent.getStringExtra("knowledge_name");
        questionId = intent.getStringExtra("question_id");
        knowledgeId = intent.getStringExtra("knowledge_id");
        studentLessonPracticeId = intent.getStringExtra("studentLessonPracticeId");
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return FragmentIntelligentPracticeQuestions.newInstance(questionId, knowledgeId, studentLessonPracticeId, knowledgeName);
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

    /**
     * 交卷成功：试题页出栈，显示本次结果
     */
    @Override
    public void commitPaperSucceed(String practiceId) {
        // Pops the whole back stack at once, so the result page added next is the only entry.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The knowledge name fills both name arguments of the result page.
        addFragment(FragmentIntelligentPaperResult.newInstance(practiceId, knowledgeName, knowledgeName));
    }

    /**
     * 继续练习同一知识点：换一个新页面取一份新的试卷
     */
    @Override
    public void continuePractice() {
        // The copied intent keeps the same question, knowledge and practice ids; finishing
        // afterwards leaves only the new page.
        startActivity(new Intent(getIntent()));
        finish();
    }
}
