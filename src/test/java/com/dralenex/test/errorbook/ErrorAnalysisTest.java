/*
 * Opens an error-book question, reads its analysis, deletes it from the book, and checks that both
 * the reloaded list and a newly opened list have one row left.
 */
package com.dralenex.test.errorbook;

import static com.dralenex.test.errorbook.Views.popup;
import static com.dralenex.test.errorbook.Views.row;
import static com.dralenex.test.errorbook.Views.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivityAnalysis;
import com.dralenex.test.presentation.ui.activities.ActivityErrorCollect;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** 错题解析: 打开列表里的一题看解析, 删除后它离开列表, 再加载也没有它 */
public class ErrorAnalysisTest extends StandInTest {

    @Test
    public void analyseThenRemoveFromBook() throws Exception {
        // Seeds the error book for student 10001 before login so the first list load already
        // contains both questions.
        server.inErrorBook("10001", "q1", "1");
        server.inErrorBook("10001", "q3", "2");
        login();
        ActivityController<ActivityErrorCollect> controller = Robolectric.buildActivity(ActivityErrorCollect.class).setup();
        ActivityErrorCollect book = controller.get();
        // The two seeded questions must both be shown before row positions are used.
        waitFor(() -> rows(list(book)) == 2);

        // 第二行是较早记下的错题 q1
        row(list(book), 1).findViewById(R.id.ll_question_root).performClick();
        // The click starts ActivityAnalysis; Robolectric records the intent instead of launching
        // it, so the test builds the activity itself from that intent.
        Intent intent = shadowOf(book).getNextStartedActivity();
        ActivityAnalysis analysis = Robolectric.buildActivity(ActivityAnalysis.class, intent).setup().get();
        // The question title arrives asynchronously, so the test waits for it before reading the
        // type label.
        waitFor(() -> "正数和负数".equals(((TextView) analysis.findViewById(R.id.tv_question_name)).getText().toString()));
        assertEquals("错题", ((TextView) analysis.findViewById(R.id.tv_type)).getText().toString());

        analysis.findViewById(R.id.tv_delete_collect).performClick();
        // The delete button asks for confirmation in a popup, and only confirming it performs the
        // delete.
        popup().findViewById(R.id.tvSure).performClick();
        // The analysis screen finishing is taken as the sign that the delete went through.
        waitFor(analysis::isFinishing);

        // Pausing and resuming the original list is expected to reload it, dropping the deleted
        // question.
        controller.pause().resume();
        waitFor(() -> rows(list(book)) == 1);
        // A newly built list also loads from the server, so it confirms the delete was stored on
        // the server side.
        ActivityErrorCollect again = Robolectric.buildActivity(ActivityErrorCollect.class).setup().get();
        waitFor(() -> rows(list(again)) == 1);
        // The remaining row is the collected question q3, so its collect marker is visible.
        assertEquals(View.VISIBLE, row(list(again), 0).findViewById(R.id.tv_collect).getVisibility());
    }

    /**
     * Returns the list view inside the error-book screen.
     */
    static RecyclerView list(ActivityErrorCollect book) {
        return (RecyclerView) book.findViewById(R.id.rlv_ercoll_list);
    }
}
