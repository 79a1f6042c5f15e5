package com.dralenex.test.errorbook;

import static com.dralenex.test.errorbook.Views.click;
import static com.dralenex.test.errorbook.Views.popup;
import static com.dralenex.test.errorbook.Views.row;
import static com.dralenex.test.errorbook.Views.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivityErrorCollect;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 错题本“分类”: 学科 → 知识点 → 题目, 再按“错题”筛选 */
public class ErrorCategoryTest extends StandInTest {

    @Test
    public void subjectPointListAndErrorFilter() throws Exception {
        server.inErrorBook("10001", "q1", "1");
        server.inErrorBook("10001", "q2", "2");
        server.inErrorBook("10001", "q3", "2");
        login();
        ActivityErrorCollect book = Robolectric.buildActivity(ActivityErrorCollect.class).setup().get();
        book.findViewById(R.id.rl_fenlei).performClick();
        // Views.click returns false until a shown, clickable row with that exact text exists, so
        // waitFor keeps retrying until the subject list has filled in.
        waitFor(() -> book.findViewById(R.id.lv_ercoll_subject) != null
                && click(book.findViewById(R.id.lv_ercoll_subject), "数学"));
        waitFor(() -> click(book.findViewById(R.id.lv_ercoll_subject), "正数和负数"));

        // 知识点“正数和负数”下: 做错的 q1 和收藏的 q2
        waitFor(() -> rows(ErrorAnalysisTest.list(book)) == 2);

        // The filter button opens a popup, and Views.popup reads its content. If the popup were
        // not showing, popup() would return null and the click would fail the assertion.
        book.findViewById(R.id.ib_shaixuan).performClick();
        assertTrue(click(popup(), "错题"));
        waitFor(() -> rows(ErrorAnalysisTest.list(book)) == 1);
        // With the filter applied, the single remaining row must show the error marker and hide
        // the collect marker, which tells the filtered row apart from the collected q2.
        assertEquals(View.VISIBLE, row(ErrorAnalysisTest.list(book), 0).findViewById(R.id.tv_error).getVisibility());
        assertEquals(View.GONE, row(ErrorAnalysisTest.list(book), 0).findViewById(R.id.tv_collect).getVisibility());
    }
}
