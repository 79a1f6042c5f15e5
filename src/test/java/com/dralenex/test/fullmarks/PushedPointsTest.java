/*
 * Covers the fullmarks tab's two states. With a full profile it lists the pushed points, and
 * closing one removes it from the list. With the textbook cleared it shows a fill-in prompt whose
 * link switches to the me tab. The package-level list and rows helpers are shared with the other
 * fullmarks tests.
 */
package com.dralenex.test.fullmarks;

import static com.dralenex.test.errorbook.Views.row;
import static com.dralenex.test.errorbook.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;

import org.junit.Test;

/** 刷题宝标签: 姓名、年级、教材齐全时列出推送的知识点(和掌握情况), 缺一项时提示去“我”里补全; 关闭的知识点离开列表 */
public class PushedPointsTest extends StandInTest {

    @Test
    public void pushedPointsAndClosingOne() throws Exception {
        DisplayActivity home = login();
        home.findViewById(R.id.rb_tab_fullmarks).performClick();
        waitFor(() -> rows(home) == 3);
        assertEquals("数学(七年级)", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(shown(home.findViewById(R.id.rlv_fullmarks_knowledge_list), "正数和负数"));

        // rl_refresh on the first row closes that point, so the count drops from 3 to 2 and its
        // name is no longer shown.
        row(list(home), 0).findViewById(R.id.rl_refresh).performClick();
        waitFor(() -> rows(home) == 2);
        assertEquals(null, shown(home.findViewById(R.id.rlv_fullmarks_knowledge_list), "正数和负数"));
    }

    @Test
    public void missingTextbookAsksToFillIn() throws Exception {
        // Clearing the profile's textbook before login puts the tab into its fill-in state.
        server.profile("10001", "textbookId", "");
        DisplayActivity home = login();
        home.findViewById(R.id.rb_tab_fullmarks).performClick();
        // 资料取回后: 年级已填, 教材仍标“必填”, 不进知识点列表
        waitFor(() -> "七年级".equals(((TextView) home.findViewById(R.id.tv_gradeType)).getText().toString()));
        assertEquals("教材必填", ((TextView) home.findViewById(R.id.tv_textbook)).getText().toString());
        // In this state the knowledge list is absent from the view tree, not just empty.
        assertEquals(null, home.findViewById(R.id.rlv_fullmarks_knowledge_list));

        home.findViewById(R.id.tv_gotopersonalsetting).performClick();
        assertTrue(((RadioButton) home.findViewById(R.id.rb_tab_me)).isChecked());
    }

    static int rows(DisplayActivity home) {
        // Returns 0 when the list view does not exist yet, so callers can poll it before the tab
        // has loaded.
        return com.dralenex.test.errorbook.Views.rows(list(home));
    }

    static RecyclerView list(DisplayActivity home) {
        return (RecyclerView) home.findViewById(R.id.rlv_fullmarks_knowledge_list);
    }
}
