/*
 * Tests the practice result page. Each test does one paper twice, first with one of two answers
 * wrong for 50 points and then with both right for 100. The first test opens the history, taps an
 * earlier question, expands its analysis and collects it. The second test follows the try-again
 * button to the same level. After full marks the history shows the first try, and the
 * more-questions button still stays on PREPARE_1.
 */
package com.dralenex.test.practice;

import static com.dralenex.test.home.Screen.click;
import static com.dralenex.test.home.Screen.find;
import static com.dralenex.test.home.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.activities.ActivityHomeWork;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 结果页的“历史记录”列出以前的闯关, 点其中一题看解析; 解析页上收藏这道题; “再试一次”“再来一组”都再做这一关。 */
public class HistoryTest extends PracticeTest {

    @Test
    public void theHistoryListsTheEarlierTryAndAQuestionShowsItsAnalysis() throws Exception {
        ActivityHomeWork first = openPaper(PREPARE_1);
        // With two questions, one wrong answer gives 50分 and both right give 100分. The later waits
        // check those scores.
        choose(first, "下列各数中，是负数的是", "3");     // 错
        choose(first, "0既不是正数", "正确");
        commit(first);
        waitFor(() -> "50分".equals(text(first, R.id.tv_score)));

        ActivityHomeWork second = paper(PREPARE_1);
        choose(second, "下列各数中，是负数的是", "-2");
        choose(second, "0既不是正数", "正确");
        commit(second);
        // The history link is waited for as well as the score. The link should appear after the
        // second try.
        waitFor(() -> "100分".equals(text(second, R.id.tv_score)) && second.findViewById(R.id.tv_history).isShown());

        second.findViewById(R.id.tv_history).performClick();
        // Waits for the first-try label and for two rows in the result list before tapping the
        // first row.
        waitFor(() -> find(second, "第1次闯关") != null && second.findViewById(R.id.recycler_result) != null
                && ((RecyclerView) second.findViewById(R.id.recycler_result)).getChildCount() == 2);
        ((RecyclerView) second.findViewById(R.id.recycler_result)).getChildAt(0).performClick();

        // 解析页: 第一题的“查看解析”展开解析; “收藏”把它收进错题本
        waitFor(() -> find(second, "下列各数中，是负数的是") != null && find(second, "查看解析") != null);
        click(find(second, "查看解析"));
        waitFor(() -> find(second, "只有-2小于0") != null);

        click(find(second, "收藏"));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.collected("10001", "q1"));
    }

    @Test
    public void tryAgainOpensTheSameLevelWhoseSecondTryShowsTheHistory() throws Exception {
        ActivityHomeWork first = openPaper(PREPARE_1);
        choose(first, "下列各数中，是负数的是", "3");     // 错
        choose(first, "0既不是正数", "正确");
        commit(first);
        // The score of 50 must come with the try-again label on the more-questions button.
        waitFor(() -> "50分".equals(text(first, R.id.tv_score)) && "再试一次".equals(text(first, R.id.tv_more_questions)));
        first.findViewById(R.id.layout_more_questions).performClick();
        Intent again = shadowOf(first).getNextStartedActivity();
        // The intent's studentLessonPracticeId equal to PREPARE_1 shows that try-again reopens the
        // same level.
        assertEquals(PREPARE_1, again.getStringExtra("studentLessonPracticeId"));

        ActivityHomeWork second = Robolectric.buildActivity(ActivityHomeWork.class, again).setup().get();
        choose(second, "下列各数中，是负数的是", "-2");
        choose(second, "0既不是正数", "正确");
        commit(second);
        // 满分: “再来一组”也是这一关再做一组
        waitFor(() -> "100分".equals(text(second, R.id.tv_score)) && "再来一组".equals(text(second, R.id.tv_more_questions))
                && second.findViewById(R.id.tv_history).isShown());
        second.findViewById(R.id.tv_history).performClick();
        waitFor(() -> find(second, "第1次闯关") != null);
        second.findViewById(R.id.layout_more_questions).performClick();
        // After full marks the button reads "再来一组" (another set), yet it still starts PREPARE_1.
        assertEquals(PREPARE_1, shadowOf(second).getNextStartedActivity().getStringExtra("studentLessonPracticeId"));
    }
}
