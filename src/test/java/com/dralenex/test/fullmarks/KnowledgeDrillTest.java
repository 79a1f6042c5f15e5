/*
 * Drives the knowledge-point drill from the fullmarks tab of the home screen. openPoint opens a
 * point's drill and asserts the level carried in the launch intent, which is how the tests see a
 * level rise or stay the same. answer and fill locate one question's page by text, enter an
 * answer, press the next button once to submit, check the verdict, and press it again to move on.
 * The tests cover passing a level, answering every blank of a point, quitting a failed round,
 * reporting an error to the server and the tip text of a multiple-choice question.
 */
package com.dralenex.test.fullmarks;

import static com.dralenex.test.errorbook.Views.click;
import static com.dralenex.test.errorbook.Views.popup;
import static com.dralenex.test.errorbook.Views.row;
import static com.dralenex.test.errorbook.Views.shown;
import static com.dralenex.test.home.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.home.Screen;
import com.dralenex.test.presentation.ui.activities.ActivityKnowledgeQuestion;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** 知识点闯关: 连续答对过关进入下一关, 每个知识点的题都能作答; 没过关退出时关卡不变; 题目纠错交给服务器 */
public class KnowledgeDrillTest extends StandInTest {

    @Test
    public void fiveRightInARowPassTheFirstLevelAndTheSecondAsksForFour() throws Exception {
        DisplayActivity home = login();
        ActivityKnowledgeQuestion drill = openFirstPoint(home, "1");
        // Before any answer, the first level's target is five correct answers in a row.
        waitFor(() -> "还差5题通关哟".equals(text(drill, R.id.tv_des))); // 和关卡页的“目标：连续答对5道题”一样
        // q1, q2, k1q1, 下一批的 k1q2, k1q4, 都答对
        answer(drill, "-2", "正确,进入下一题");
        answer(drill, "正确", "正确,进入下一题");
        answer(drill, "-50元", "正确,进入下一题");
        // Looking up 正确 across the whole screen could pick a page other than the current one, so
        // this question's page is first found by its stem and the option is clicked within it.
        answer(page(drill, "-0.5是负数。"), "正确", "正确,进入下一题");
        waitFor(() -> "还差1题通关哟".equals(text(drill, R.id.tv_des)));
        answer(drill, "负数都小于0", "正确,进入下一题");
        waitFor(() -> "恭喜你，知识点升级成功".equals(text(drill, R.id.tv_tip)));

        // Finishing the drill and reopening the first point makes openPoint assert that the intent
        // now carries level "2". That round's target is four questions.
        drill.finish();
        ActivityKnowledgeQuestion second = openFirstPoint(home, "2");
        waitFor(() -> "还差4题通关哟".equals(text(second, R.id.tv_des)));
    }

    @Test
    public void everyQuestionOfTheAdditionPointCanBeAnsweredToPassTheLevel() throws Exception {
        DisplayActivity home = login();
        ActivityKnowledgeQuestion drill = openPoint(home, 2, "1"); // 有理数的加减法: 都是填空题
        // The page under this stem holds two inputs, so two values are given. fill asserts the
        // input count matches before typing.
        fill(drill, "(-3)+5=", "正确,进入下一题", "2", "-8");
        fill(drill, "(-6)+(-4)=", "正确,进入下一题", "-10");
        fill(drill, "5-(-2)=", "正确,进入下一题", "7");
        fill(drill, "(-8)+3=", "正确,进入下一题", "-5");
        fill(drill, "0-(-3)=", "正确,进入下一题", "3");
        waitFor(() -> "恭喜你，知识点升级成功".equals(text(drill, R.id.tv_tip)));
    }

    @Test
    public void failedRoundKeepsTheLevel() throws Exception {
        DisplayActivity home = login();
        ActivityKnowledgeQuestion drill = openFirstPoint(home, "1");
        // 错一题后连对两题, 还差三题就退出: 交上已答的三题, 没过关
        answer(drill, "3", "错误,进入下一题");
        answer(drill, "正确", "正确,进入下一题");
        answer(drill, "-50元", "正确,进入下一题");
        waitFor(() -> shown(drill.getWindow().getDecorView(), "-0.5是负数。") != null);
        drill.findViewById(R.id.imgBtn_back).performClick();
        // The back button raises a popup, and its cancel button is what ends the drill here.
        popup().findViewById(R.id.tvCancel).performClick();
        waitFor(drill::isFinishing);
        // Reopening the point asserts the level extra is still "1", because the unfinished round
        // did not pass.
        openFirstPoint(home, "1");
    }

    @Test
    public void reportAnErrorInAQuestion() throws Exception {
        DisplayActivity home = login();
        ActivityKnowledgeQuestion drill = openFirstPoint(home, "1");
        View page = page(drill, "下列各数中，是负数的是（ ）");
        page.findViewById(R.id.img_tip).performClick();
        page.findViewById(R.id.img_error).performClick();
        ((EditText) popup().findViewById(R.id.et_error)).setText("选项C应为-2.0");
        popup().findViewById(R.id.tvSure).performClick();
        waitFor(() -> server.errorReports("q1").contains("选项C应为-2.0"));
    }

    @Test
    public void theTipOfAMultipleChoiceQuestionListsItsAnswersWithoutATrailingComma() throws Exception {
        DisplayActivity home = login();
        ActivityKnowledgeQuestion drill = openPoint(home, 1, "1"); // 相反数和绝对值: 先出多选题 q3
        View page = page(drill, "下列各数中，是整数的有（ ）");
        page.findViewById(R.id.img_tip).performClick();
        // shown needs the whole text to match, so a tip reading "A,C," would not satisfy this
        // wait.
        waitFor(() -> shown(page, "A,C") != null);
    }

    /** 刷题宝列表里点第一个知识点(正数和负数), 它带着当前关卡打开闯关页, 再点“开始” */
    private ActivityKnowledgeQuestion openFirstPoint(DisplayActivity home, String level) throws Exception {
        return openPoint(home, 0, level);
    }

    /**
     * A different tab is selected first, so the fullmarks click is always a change of tab. This
     * holds even on a second call on the same home screen, as in the first test.
     */
    private ActivityKnowledgeQuestion openPoint(DisplayActivity home, int row, String level) throws Exception {
        home.findViewById(R.id.rb_tab_class).performClick();
        home.findViewById(R.id.rb_tab_fullmarks).performClick();
        // The list is read only after all three pushed points are present, so row 0 and row 2
        // refer to fixed points.
        waitFor(() -> PushedPointsTest.list(home) != null && PushedPointsTest.rows(home) == 3);
        row(PushedPointsTest.list(home), row).findViewById(R.id.ll_root).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(level, intent.getStringExtra("studentGradeKnowLedegPointRecordLevel"));
        ActivityKnowledgeQuestion drill = Robolectric.buildActivity(ActivityKnowledgeQuestion.class, intent).setup().get();
        drill.findViewById(R.id.tv_start).performClick();
        return drill;
    }

    /** 在显示这个选项的那道题上选它, 提交, 看到 verdict 后进入下一题 */
    private void answer(ActivityKnowledgeQuestion drill, String option, String verdict) throws Exception {
        // The condition lambda cannot hand back its result, so the matching view is looked up
        // again once the wait succeeds.
        waitFor(() -> shown(drill.getWindow().getDecorView(), option) != null);
        answer(pageOf(shown(drill.getWindow().getDecorView(), option)), option, verdict);
    }

    /** 在这一页的题上选 option, 提交, 看到 verdict 后进入下一题 */
    private static void answer(View page, String option, String verdict) {
        // layout_next is pressed twice. The first press submits the picked option, and tv_next
        // then holds the verdict, which is read straight away. The second press moves to the next
        // question.
        assertTrue(click(page, option));
        page.findViewById(R.id.layout_next).performClick();
        assertEquals(verdict, ((TextView) page.findViewById(R.id.tv_next)).getText().toString());
        page.findViewById(R.id.layout_next).performClick();
    }

    /** 在题干含 stem 的那道填空题里依次填入 blanks, 提交, 看到 verdict 后进入下一题 */
    private void fill(ActivityKnowledgeQuestion drill, String stem, String verdict, String... blanks) throws Exception {
        waitFor(() -> Screen.find(drill, stem) != null);
        View page = pageOf(Screen.find(drill, stem));
        List<EditText> inputs = new ArrayList<>();
        inputs(page, inputs);
        assertEquals(blanks.length, inputs.size());
        for (int k = 0; k < blanks.length; k++) {
            inputs.get(k).setText(blanks[k]);
        }
        page.findViewById(R.id.layout_next).performClick();
        assertEquals(verdict, ((TextView) page.findViewById(R.id.tv_next)).getText().toString());
        page.findViewById(R.id.layout_next).performClick();
    }

    /**
     * Depth-first in child order, so inputs are collected in layout order and blanks[k] goes to
     * the k-th input on the page.
     */
    private static void inputs(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                inputs(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private View page(ActivityKnowledgeQuestion drill, String text) throws Exception {
        waitFor(() -> shown(drill.getWindow().getDecorView(), text) != null);
        return pageOf(shown(drill.getWindow().getDecorView(), text));
    }

    /** 含这个视图的那一道题的页面 */
    private static View pageOf(View v) {
        // findViewById also matches the view itself and its descendants, so the first ancestor
        // containing layout_next is the single question page that owns v.
        while (v.findViewById(R.id.layout_next) == null) {
            v = (View) v.getParent();
        }
        return v;
    }
}
