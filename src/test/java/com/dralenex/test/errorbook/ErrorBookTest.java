/*
 * Checks the error book's newest tab: seeded wrong and collected questions appear under their
 * subject in newest-first order, and an empty book shows the no-data page with no rows.
 */
package com.dralenex.test.errorbook;

import static com.dralenex.test.errorbook.Views.row;
import static com.dralenex.test.errorbook.Views.rows;
import static com.dralenex.test.errorbook.Views.shown;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivityErrorCollect;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 错题本: “最新”按学科列出全部错题和收藏; 没有时显示空页面 */
public class ErrorBookTest extends StandInTest {

    @Test
    public void newestTabListsWrongAndCollectedQuestions() throws Exception {
        // Two entries for student 10001 are seeded before login, one per question.
        server.inErrorBook("10001", "q1", "1");
        server.inErrorBook("10001", "q3", "2");
        login();
        ActivityErrorCollect book = Robolectric.buildActivity(ActivityErrorCollect.class).setup().get();
        View root = book.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) book.findViewById(R.id.rlv_ercoll_list);
        // Rows and the subject label load separately, so the test waits for each before asserting.
        waitFor(() -> rows(list) == 2);
        waitFor(() -> shown(root, "数学") != null);
        // 最新的在前: 先收藏的 q3, 再做错的 q1
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_collect).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_error).getVisibility());
    }

    @Test
    public void emptyBookShowsNoData() throws Exception {
        // No entries are seeded here, so the server returns an empty book for the logged-in
        // student.
        login();
        ActivityErrorCollect book = Robolectric.buildActivity(ActivityErrorCollect.class).setup().get();
        View root = book.getWindow().getDecorView();
        waitFor(() -> shown(root, "暂时没有数据") != null);
        // The RecyclerView stays empty while the no-data page is shown.
        assertEquals(0, rows((RecyclerView) book.findViewById(R.id.rlv_ercoll_list)));
    }
}
