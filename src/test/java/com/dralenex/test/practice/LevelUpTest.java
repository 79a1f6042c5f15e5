/*
 * Puts the student 5 experience short of the next level, answers both questions of the first
 * prepare level correctly, and waits for the level-up layout and then the popup.
 */
package com.dralenex.test.practice;

import static com.dralenex.test.home.Screen.text;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.activities.ActivityHomeWork;

import org.junit.Test;

/** 交卷得到的经验让等级升了一级: 结果页的经验条走完后弹出升级窗口。 */
public class LevelUpTest extends PracticeTest {

    @Test
    public void aResultThatCrossesALevelShowsTheLevelUpPopup() throws Exception {
        // 295 plus the 5 earned by this paper reaches the boundary for level 3.
        server.exp("10001", 295); // 再得 5 经验升到 3 级
        ActivityHomeWork paper = openPaper(PREPARE_1);
        choose(paper, "下列各数中，是负数的是", "-2");
        choose(paper, "0既不是正数", "正确");
        commit(paper);
        waitFor(() -> "100分".equals(text(paper, R.id.tv_score)) && paper.findViewById(R.id.layout_up_level).isShown());
        waitForLevelUpPopup("LV.3");
    }
}
