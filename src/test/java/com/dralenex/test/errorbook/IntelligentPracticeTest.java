/*
 * Follows the related-knowledge-point practice from an error analysis screen to a finished paper.
 * The test opens the analysis activity directly with a hand-built intent, reveals the analysis,
 * and takes the intent the continue-practice button starts. It then builds the practice activity
 * from that intent, answers the first question, skips the rest, submits through the confirmation
 * popup and checks the score and the answer-sheet list. The steps must run in this order, because
 * each screen is built from the intent the previous one produced.
 */
package com.dralenex.test.errorbook;

import static com.dralenex.test.errorbook.Views.click;
import static com.dralenex.test.errorbook.Views.popup;
import static com.dralenex.test.errorbook.Views.rows;
import static com.dralenex.test.errorbook.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivityAnalysis;
import com.dralenex.test.presentation.ui.activities.ActivityIntelligentPractice;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 相关知识点练习: 从错题解析里的知识点进入, 做一份同知识点的新卷子, 交卷后看结果 */
public class IntelligentPracticeTest extends StandInTest {

    @Test
    public void practiseKnowledgePointFromAnalysis() throws Exception {
        server.inErrorBook("10001", "q1", "1");
        login();
        // The launch extras are set by hand so the analysis screen opens on q1 without being
        // reached through the error book list.
        Intent open = new Intent().putExtra("questionId", "q1").putExtra("position", 0).putExtra("questionResultId", "")
                .putExtra("pointName", "全部").putExtra("num", "1").putExtra("type", "1");
        ActivityAnalysis analysis = Robolectric.buildActivity(ActivityAnalysis.class, open).setup().get();
        waitFor(() -> click(analysis.findViewById(R.id.layout_content), "查看解析"));
        waitFor(() -> shown(analysis.findViewById(R.id.layout_content), "正数和负数相关知识点练习") != null);
        analysis.findViewById(R.id.tv_continue_practice).performClick();
        // Robolectric records started activities instead of launching them. The recorded intent is
        // checked here and reused at the next step to build the practice screen with the same
        // extras.
        Intent intent = shadowOf(analysis).getNextStartedActivity();
        assertEquals(ActivityIntelligentPractice.class.getName(), intent.getComponent().getClassName());

        ActivityIntelligentPractice practice = Robolectric.buildActivity(ActivityIntelligentPractice.class, intent).setup().get();
        // 同一知识点的其余 5 道题(不含刚看的 q1): 第一题 q2 答“正确”, 其余不答, 一直“下一题”到交卷页
        waitFor(() -> click(practice.getWindow().getDecorView(), "正确"));
        // The next-question button is read only after it becomes shown, which happens once an
        // answer has been picked.
        waitFor(() -> practice.findViewById(R.id.tv_sure_next_question).isShown());
        practice.findViewById(R.id.tv_sure_next_question).performClick();
        // One question was answered and moved past above, so four more skips cover the rest of the
        // five-question paper and reach the submit page.
        for (int k = 0; k < 4; k++) {
            Thread.sleep(250); // “下一题”防连点: 200 毫秒内的第二下不算
            waitFor(() -> true);
            practice.findViewById(R.id.tv_unable_next_question).performClick();
        }
        waitFor(() -> practice.findViewById(R.id.btn_commit_pager) != null && practice.findViewById(R.id.btn_commit_pager).isShown());
        practice.findViewById(R.id.btn_commit_pager).performClick();
        // Submitting asks for confirmation in a popup, and its tvSure button finishes the
        // submission.
        popup().findViewById(R.id.tvSure).performClick();

        // Only q2 was answered correctly, and the expected score text for that is 20分. The
        // right-hand answer sheet then lists one row per question, five in all.
        waitFor(() -> practice.findViewById(R.id.tv_score) != null
                && "20分".equals(((TextView) practice.findViewById(R.id.tv_score)).getText().toString()));
        waitFor(() -> rows((RecyclerView) practice.findViewById(R.id.layout_right_question)) == 5);
    }
}
