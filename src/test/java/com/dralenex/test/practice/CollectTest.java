/*
 * Opens the first practice paper and waits for its first question. It taps the collect control on
 * the current page, then expects the success toast and the server's record of q1 as collected for
 * student 10001.
 */
package com.dralenex.test.practice;

import static com.dralenex.test.home.Screen.find;
import static org.junit.Assert.assertTrue;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.activities.ActivityHomeWork;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 做题时点“收藏”, 这道题进了错题本。 */
public class CollectTest extends PracticeTest {

    @Test
    public void collectingAQuestionPutsItInTheErrorBook() throws Exception {
        ActivityHomeWork paper = openPaper(PREPARE_1);
        waitFor(() -> find(page(paper), "下列各数中，是负数的是") != null);
        page(paper).findViewById(R.id.tv_delete_collect).performClick();

        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.collected("10001", "q1"));
    }
}
