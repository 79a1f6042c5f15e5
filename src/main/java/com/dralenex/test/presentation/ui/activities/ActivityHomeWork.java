/*
 * Runs one practice: handleIntent stores the extras, getFirstFragment picks the result page or the
 * question page from them, and init marks the subject for time statistics, which onDestroy clears.
 * After a submit, the whole back stack and every fragment are dropped before the result page is
 * added, and continuing relaunches this activity from a copy of its own intent. The getters hand
 * the stored ids to HomeWorkView callers.
 */
package com.dralenex.test.presentation.ui.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentPaperResult;
import com.dralenex.test.presentation.ui.fragments.FragmentQuestions;
import com.dralenex.test.presentation.ui.statistics.StatisticsSubject;
import com.dralenex.test.presentation.view.HomeWorkView;
import com.dralenex.test.utils.StringUtils;

/**
 * 做练习：未完成的练习显示试题(FragmentQuestions)，已完成的(status 1)直接显示结果。
 * 交卷成功后显示结果页，结果页的"再来一组/再试一次"用下一份练习id重新打开本页面。
 * 打开它的页面：首页推送练习(FragmentDisplay)、关卡页(FragmentPracticeDetails)
 */
public class ActivityHomeWork extends AppActivity implements HomeWorkView {

    // 关卡状态：1 已完成
    private static final int STATUS_DONE = 1;

    private String studentLessonPracticeId;
    private String practiceResultId;
    private int status;
    private String className;
    private String typeLevelName;
    private String levelName;
    private String subjectName;
    private String classId;
    private String studentLessonId;
    private String typeId;
    private String levelId;
    private String registId;

    @Override
    protected void handleIntent(Intent intent) {
        studentLessonPracticeId = intent.getStringExtra("studentLessonPracticeId");
        practiceResultId = intent.getStringExtra("practice_result_id");
        // A missing status defaults to 0, which counts as not done.
        status = intent.getIntExtra("status", 0);
        className = intent.getStringExtra("className");
        typeLevelName = intent.getStringExtra("type_level_name");
        levelName = intent.getStringExtra("level_name");
        subjectName = intent.getStringExtra("subjectName");
        classId = intent.getStringExtra("classId");
        studentLessonId = intent.getStringExtra("studentLessonId");
        typeId = intent.getStringExtra("type_id");
        levelId = intent.getStringExtra("level_id");
        registId = intent.getStringExtra("registId");
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // Both conditions are needed: status 1 with result id "r9" opens the result, but status 1
        // with an empty result id still opens the questions.
        if (status == STATUS_DONE && !StringUtils.isEmpty(practiceResultId)) {
            return FragmentPaperResult.newInstance(1, practiceResultId, levelName, typeLevelName);
        }
        return FragmentQuestions.newInstance(studentLessonPracticeId, className);
    }

    @Override
    protected void init() {
        // 首页进来时带学科，用于学科时间统计
        if (!StringUtils.isEmpty(subjectName)) {
            StatisticsSubject.setSubject(subjectName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when this page set it, so a page opened without a subject leaves the
        // current one alone.
        if (!StringUtils.isEmpty(subjectName)) {
            StatisticsSubject.setSubject(null);
        }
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
     * 交卷成功：试题页出栈，显示本次结果(type 0：结果可能还在生成，加载失败会重试)
     */
    @Override
    public void commitPaperSucceed(String practiceId) {
        FragmentManager fm = getSupportFragmentManager();
        // Pops every back-stack entry at once and synchronously, so the count is 0 before the
        // result is added.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // 每道题的页面是 pager 加在本页面 FragmentManager 里的，试题页出栈后一并移除
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            transaction.remove(fragment);
        }
        // Committed immediately so the removals finish before addFragment replaces the container.
        transaction.commitNowAllowingStateLoss();
        // The result becomes the only back-stack entry, so a back press that reaches the activity
        // then finishes it.
        addFragment(FragmentPaperResult.newInstance(0, practiceId, levelName, typeLevelName));
    }

    /**
     * 继续下一份练习：试题页的 pager 用的是本页面的 FragmentManager，所以换一个新页面来做
     */
    @Override
    public void continuePratice(String practiceId) {
        Intent intent = new Intent(getIntent());
        intent.putExtra("studentLessonPracticeId", practiceId);
        // Without these two extras the new instance sees status 0 and opens the question page for
        // practiceId instead of an old result.
        intent.removeExtra("status");
        intent.removeExtra("practice_result_id");
        startActivity(intent);
        finish();
    }

    @Override
    public String getTypeId() {
        // These getters return the extras as received, null when absent.
        return typeId;
    }

    @Override
    public String getLevelId() {
        return levelId;
    }

    @Override
    public String getStudentLessonId() {
        return studentLessonId;
    }

    @Override
    public String getRegisterId() {
        return registId;
    }

    @Override
    public String getClazzId() {
        return classId;
    }
}
