package com.dralenex.test.practice;

import static com.dralenex.test.home.Screen.find;
import static com.dralenex.test.home.Screen.popup;
import static com.dralenex.test.home.Screen.text;
import static org.junit.Assert.assertEquals;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.activities.ActivityHomeWork;

import org.junit.Test;

/** 工作16: 做一份练习: 逐题作答, 交卷, 替身按存的答案批改, 结果页显示分数和每题对错。 */
public class PaperTest extends PracticeTest {

    @Test
    public void aRightAndAWrongAnswerAreMarkedOnTheResult() throws Exception {
        ActivityHomeWork paper = openPaper(PREPARE_1);
        choose(paper, "下列各数中，是负数的是", "-2");   // 对
        choose(paper, "0既不是正数", "错误");             // 错
        commit(paper);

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

        waitFor(() -> popup() != null && popup().isShowing() && find(popup().getContentView(), "本次作业有试题尚未完成") != null);
        popup().getContentView().findViewById(R.id.tvSure).performClick();

        waitFor(() -> "50分".equals(text(paper, R.id.tv_score)));
        assertEquals(R.mipmap.wrong, resultIcon(paper, 1));
    }
}
