/*
 * Checks the mastery view reached from the fullmarks tab. The test logs in, waits for the three
 * pushed points, opens the filter, waits until the grade group 七年级 is shown in the expandable
 * list, and then reads the per-state counts as text.
 */
package com.dralenex.test.fullmarks;

import static com.dralenex.test.errorbook.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;

import org.junit.Test;

/** 掌握情况: 从知识点列表进入, 按学科和年级列出各关的知识点数和完成度 */
public class MasteryTest extends StandInTest {

    @Test
    public void masteryBySubjectAndGrade() throws Exception {
        DisplayActivity home = login();
        home.findViewById(R.id.rb_tab_fullmarks).performClick();
        waitFor(() -> PushedPointsTest.list(home) != null && PushedPointsTest.rows(home) == 3);
        // The mastery view is opened only after the list has loaded, so its counts are read from
        // the same three points.
        home.findViewById(R.id.rl_shaixuan).performClick();
        // 数学页(展开七年级): 三个知识点都还是空白, 完成度 0
        waitFor(() -> home.findViewById(R.id.elv_details) != null && shown(home.findViewById(R.id.elv_details), "七年级") != null);
        assertNotNull(shown(home.findViewById(R.id.elv_details), "未开始"));
        // tv_blank matches the three rows waited for above, and the two other counters stay at 0.
        assertEquals("3", ((TextView) home.findViewById(R.id.tv_blank)).getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_understand)).getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_niadaye)).getText().toString());
    }
}
