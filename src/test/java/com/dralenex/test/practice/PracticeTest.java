/*
 * Shared helpers for practice tests. openPaper logs in, and paper builds ActivityHomeWork from an
 * intent carrying one level's extras. page returns the view of the question the ViewPager
 * currently shows, and choose, skip and commit act on that page. Each helper waits until the
 * expected question or button is showing before clicking, because the displayed question changes
 * after every confirm or skip. resultIcon and findExact read the result grid and search visible
 * text. Subclasses call them in the order open, answer each question, commit, then read results.
 */
package com.dralenex.test.practice;

import static com.dralenex.test.home.Screen.find;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivityHomeWork;
import com.dralenex.test.presentation.ui.adapter.QuestionAdapter;
import com.dralenex.test.presentation.ui.fragments.FragmentQuestion;
import com.dralenex.test.presentation.ui.widget.questionchoice.OptionView;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * 练习测试共用: 像关卡页那样打开一份练习(七年级数学提高班 第1课 课前预习 第一关: 一道单选题、一道判断题),
 * 在正在显示的题上选答案, 翻页, 交卷。
 */
abstract class PracticeTest extends StandInTest {

    /** 李明在阳光教育的第1课课前预习第一关 */
    static final String PREPARE_1 = "p1_yg1001";

    /** 关卡页(FragmentPracticeDetails)打开未做的关卡时带的 extras */
    ActivityHomeWork openPaper(String studentLessonPracticeId) throws Exception {
        login();
        return paper(studentLessonPracticeId);
    }

    /** 已登录时再打开一次 */
    ActivityHomeWork paper(String studentLessonPracticeId) {
        Intent intent = new Intent()
                .putExtra("className", "七年级数学提高班").putExtra("lessonNum", "1")
                .putExtra("type_level_name", "课前预习").putExtra("level_name", "第一关")
                .putExtra("classId", "c1").putExtra("studentLessonId", "l1").putExtra("type_id", "1")
                .putExtra("level_id", "1").putExtra("registId", "r1")
                .putExtra("studentLessonPracticeId", studentLessonPracticeId)
                .putExtra("status", 0).putExtra("practice_result_id", "");
        // status 0 and an empty practice_result_id open the level as not yet done.
        return Robolectric.buildActivity(ActivityHomeWork.class, intent).setup().get();
    }

    /** 正在显示的那道题 */
    static View page(ActivityHomeWork activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.layout_paper_detail);
        // A blank, detached View is returned while the pager, its adapter, the current fragment or
        // its view is missing. The searches inside waitFor conditions then get a non-null root and
        // simply find nothing.
        FragmentQuestion current = pager == null || pager.getAdapter() == null ? null
                : ((QuestionAdapter) pager.getAdapter()).getmCurrentFragment();
        return current == null || current.getView() == null ? new View(activity) : current.getView();
    }

    /** 在题干为 stem 的题上选内容为 option 的选项, 再点“确定” */
    void choose(ActivityHomeWork activity, String stem, String option) throws Exception {
        // Waiting for the stem as well as the option makes sure the intended question is on screen
        // before its option is looked up.
        waitFor(() -> find(page(activity), stem) != null && findExact(page(activity), option) != null);
        View view = findExact(page(activity), option);
        // The matched text sits inside an OptionView; climbing the parents reaches the clickable
        // option.
        while (!(view instanceof OptionView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The confirm button only shows after an option is selected, so the click waits for it.
        waitFor(() -> activity.findViewById(R.id.tv_sure_next_question).isShown());
        activity.findViewById(R.id.tv_sure_next_question).performClick();
    }

    /** 不作答, 直接下一题 */
    void skip(ActivityHomeWork activity, String stem) throws Exception {
        waitFor(() -> find(page(activity), stem) != null && activity.findViewById(R.id.tv_unable_next_question).isShown());
        Thread.sleep(250); // “下一题”防双击: 200 毫秒内的第二次点击不算
        activity.findViewById(R.id.tv_unable_next_question).performClick();
    }

    /** 答题卡页的“交卷” */
    void commit(ActivityHomeWork activity) throws Exception {
        // The commit button lives on the answer-card page, which shows after the last question.
        waitFor(() -> activity.findViewById(R.id.btn_commit_pager) != null && activity.findViewById(R.id.btn_commit_pager).isShown());
        activity.findViewById(R.id.btn_commit_pager).performClick();
    }

    /** 结果页第 index 题的对错图标 */
    static int resultIcon(ActivityHomeWork activity, int index) {
        ViewGroup grid = (ViewGroup) activity.findViewById(R.id.layout_right_question);
        ImageView img = (ImageView) grid.getChildAt(index).findViewById(R.id.img_result);
        // The icon is identified by the resource id its drawable was created from, so callers
        // compare against R.mipmap values.
        return shadowOf(img.getDrawable()).getCreatedFromResId();
    }

    static View findExact(View view, String text) {
        // Only visible TextViews whose whole text equals the target match. The search is depth
        // first in child order, returns the first hit, and returns null when nothing matches.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findExact(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
