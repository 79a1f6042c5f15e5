/*
 * Answers papers through the shared PracticeTest helpers, commits them and checks the score and
 * per-question icons on the result screen. The first prepare level has two equally weighted
 * questions, so one right answer scores 50. A skipped question makes commit show an
 * unfinished-paper popup, which must be confirmed before any score appears. Further tests cover a
 * typed fill-in answer, the retry button on a score below full marks, and reopening a done level
 * from a fresh lesson list.
 */
package com.dralenex.test.practice;

import static com.dralenex.test.home.Screen.click;
import static com.dralenex.test.home.Screen.find;
import static com.dralenex.test.home.Screen.first;
import static com.dralenex.test.home.Screen.popup;
import static com.dralenex.test.home.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.activities.ActivityHomeWork;
import com.dralenex.test.presentation.ui.activities.StudentLessonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 做一份练习: 逐题作答, 交卷, 替身按存的答案批改, 结果页显示分数和每题对错。 */
public class PaperTest extends PracticeTest {

    @Test
    public void aRightAndAWrongAnswerAreMarkedOnTheResult() throws Exception {
        ActivityHomeWork paper = openPaper(PREPARE_1);
        choose(paper, "下列各数中，是负数的是", "-2");   // 对
        choose(paper, "0既不是正数", "错误");             // 错
        commit(paper);

        // One right out of two gives 50.
        waitFor(() -> "50分".equals(text(paper, R.id.tv_score)));
        assertEquals(R.mipmap.right, resultIcon(paper, 0));
        assertEquals(R.mipmap.wrong, resultIcon(paper, 1));
    }

    @Test
    public void anEmptyAnswerAsksFirstAndIsMarkedWrong() throws Exception {
        ActivityHomeWork paper = openPaper(PREPARE_1);
        choose(paper, "下列各数中，是负数的是", "-2");
        skip(paper, "0既不是正数");
        commit(paper);

        // The skipped question makes commit ask first. The score only arrives after tvSure is
        // clicked.
        waitFor(() -> popup() != null && popup().isShowing() && find(popup().getContentView(), "本次作业有试题尚未完成") != null);
        popup().getContentView().findViewById(R.id.tvSure).performClick();

        waitFor(() -> "50分".equals(text(paper, R.id.tv_score)));
        assertEquals(R.mipmap.wrong, resultIcon(paper, 1));
    }

    @Test
    public void aTypedFillInAnswerIsMarked() throws Exception {
        ActivityHomeWork paper = openPaper("p4_yg1001"); // 课后巩固第一关: 多选、单选、填空
        waitFor(() -> findExact(page(paper), "-5") != null);
        // The multiple-choice option -5 is ticked without confirming. choose then ticks 0 and
        // presses confirm for the whole question.
        click(findExact(page(paper), "-5"));
        choose(paper, "下列各数中，是整数的有", "0");
        choose(paper, "-5的相反数是", "5");
        waitFor(() -> find(page(paper), "|-7|=") != null && first(page(paper), EditText.class) != null);
        // The fill-in answer goes into the page's first EditText. Confirm is pressed by hand
        // because choose only handles option views.
        first(page(paper), EditText.class).setText("7");
        paper.findViewById(R.id.tv_sure_next_question).performClick();
        commit(paper);

        waitFor(() -> "100分".equals(text(paper, R.id.tv_score)));
        assertEquals(R.mipmap.right, resultIcon(paper, 2));
    }

    @Test
    public void tryAgainBelowFullMarksOpensTheSameLevel() throws Exception {
        ActivityHomeWork paper = openPaper("p2_yg1001"); // 课堂练习第一关: 没满分, “再试一次”还是这一关
        choose(paper, "下列各数中，是负数的是", "-2");
        // Five questions at 20 each, with one right and four skipped, give 20. That is below full
        // marks, which turns the result button into a retry.
        for (String stem : new String[]{"0既不是正数", "下列各数中，是整数的有", "计算：", "某天早晨的气温"}) {
            skip(paper, stem);
        }
        commit(paper);
        waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.tvSure) != null);
        popup().getContentView().findViewById(R.id.tvSure).performClick();
        waitFor(() -> "20分".equals(text(paper, R.id.tv_score)) && "再试一次".equals(text(paper, R.id.tv_more_questions)));

        paper.findViewById(R.id.layout_more_questions).performClick();
        Intent next = shadowOf(paper).getNextStartedActivity();
        assertEquals(ActivityHomeWork.class.getName(), next.getComponent().getClassName());
        assertEquals("p2_yg1001", next.getStringExtra("studentLessonPracticeId"));
        // The retry starts the same practice id again and closes this result screen.
        assertTrue(paper.isFinishing());
    }

    @Test
    public void aDoneLevelOpensItsResult() throws Exception {
        ActivityHomeWork paper = openPaper(PREPARE_1);
        choose(paper, "下列各数中，是负数的是", "-2");
        choose(paper, "0既不是正数", "错误");
        commit(paper);
        waitFor(() -> "50分".equals(text(paper, R.id.tv_score)));

        // 关卡页上这一关已完成: 点它, 做题页直接显示这次的结果
        Intent intent = new Intent().putExtra("registId", "r1").putExtra("name", "七年级数学提高班")
                .putExtra("clazzId", "c1").putExtra("studentId", "yg1001");
        // The new lesson list uses the same class and student the paper was answered for, so its
        // first prepare level is now done.
        StudentLessonActivity lessons = Robolectric.buildActivity(StudentLessonActivity.class, intent).setup().get();
        waitFor(() -> find(lessons, "第1课") != null);
        click(find(lessons, "第1课"));
        waitFor(() -> lessons.findViewById(R.id.gv_prepare) != null && find(lessons.findViewById(R.id.gv_prepare), "第一关") != null);
        click(find(lessons.findViewById(R.id.gv_prepare), "第一关"));
        Intent done = shadowOf(lessons).getNextStartedActivity();
        // A done level is opened with status 1 instead of 0.
        assertEquals(1, done.getIntExtra("status", 0));

        ActivityHomeWork result = Robolectric.buildActivity(ActivityHomeWork.class, done).setup().get();
        // The reopened result shows the 50 saved by the commit above.
        waitFor(() -> "50分".equals(text(result, R.id.tv_score)));
    }
}
