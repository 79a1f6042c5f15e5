/*
 * Walks a paper whose pager shows a single-choice page, a fill-in page and a short-answer page,
 * checking the widget each page holds. It answers the first two, skips the short answer, commits
 * and confirms the unfinished popup. It then checks the score and the five result icons.
 */
package com.dralenex.test.practice;

import static com.dralenex.test.home.Screen.find;
import static com.dralenex.test.home.Screen.first;
import static com.dralenex.test.home.Screen.popup;
import static com.dralenex.test.home.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.activities.ActivityHomeWork;
import com.dralenex.test.presentation.ui.widget.questionchoice.ChoiceQuestionView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillBanksView;
import com.dralenex.test.presentation.ui.widget.shortanswerquestion.ShortAnswerQuestionView;

import org.junit.Test;

/**
 * 英语班第一关含学习材料(-1)、单选、填空、阅读理解(8, 两个小题)和简答题(7)。
 * Paper.getAllQuestion 不收材料和阅读理解, 所以做题页只翻单选、填空、简答三页; 简答题只显示题干, 无法作答。
 * 替身按小题和简答题各记一题(材料不计分), 没交的小题和空的简答题判错。
 */
public class QuestionTypesTest extends PracticeTest {

    @Test
    public void eachPagedTypeShowsItsWidgetAndSubQuestionsAreMarked() throws Exception {
        ActivityHomeWork paper = openPaper("p6_qm2001");

        waitFor(() -> find(page(paper), "—Hello!") != null);
        // 4 is the three question pages plus the commit page.
        assertEquals(4, ((ViewPager) paper.findViewById(R.id.layout_paper_detail)).getAdapter().getCount()); // 三题 + 交卷页, 无材料和阅读理解
        assertNotNull(first(page(paper), ChoiceQuestionView.class));
        choose(paper, "—Hello!", "Hello!");                                   // 对

        waitFor(() -> find(page(paper), "Good ") != null && first(page(paper), EditText.class) != null);
        assertNotNull(first(page(paper), QuestionFillBanksView.class));
        // The fill-in answer is typed directly; confirm is pressed on the next line because choose
        // only clicks option views.
        first(page(paper), EditText.class).setText("morning");                // 对
        paper.findViewById(R.id.tv_sure_next_question).performClick();

        waitFor(() -> find(page(paper), "早上见到老师") != null);
        assertNotNull(first(page(paper), ShortAnswerQuestionView.class));
        assertNull(first(page(paper), EditText.class));                       // 简答题没有输入框
        skip(paper, "早上见到老师");
        commit(paper);
        waitFor(() -> popup() != null && popup().isShowing() && find(popup().getContentView(), "本次作业有试题尚未完成") != null);
        // The unanswered short answer makes commit ask for confirmation before scoring.
        popup().getContentView().findViewById(R.id.tvSure).performClick();

        // 五题各 20 分: 单选、填空、阅读小题 1、阅读小题 2、简答
        waitFor(() -> "40分".equals(text(paper, R.id.tv_score)));
        // Two right out of five at 20 each gives 40. The answered choice and fill-in come first,
        // followed by the two reading sub-questions, which never showed, and the empty short
        // answer.
        int[] icons = {R.mipmap.right, R.mipmap.right, R.mipmap.wrong, R.mipmap.wrong, R.mipmap.wrong};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], resultIcon(paper, i));
        }
    }
}
