/*
 * Adds 25 classmates to a practice, commits a half-right paper and pages through that practice's
 * rank list until the student's row appears. A second test opens the experience rank list from the
 * home screen and waits for students' names.
 */
package com.dralenex.test.practice;

import static com.dralenex.test.home.Screen.find;
import static com.dralenex.test.home.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.activities.ActivityHomeWork;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.widget.common.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;

/** 练习的排行榜(每页20人, 滑到底加载下一页); 首页的经验等级排行榜。 */
public class RankTest extends PracticeTest {

    @Test
    public void theRankListOfAPracticePagesByTwenty() throws Exception {
        // One higher scorer plus these 25 put the student 27th, which is also the row count once
        // the second page has loaded.
        server.classmatesPractised("p1", 25);
        ActivityHomeWork paper = openPaper(PREPARE_1);
        choose(paper, "下列各数中，是负数的是", "-2");
        choose(paper, "0既不是正数", "错误");
        commit(paper);
        waitFor(() -> "50分".equals(text(paper, R.id.tv_score)));

        paper.findViewById(R.id.tv_see_more_ranks).performClick();
        // The first page holds exactly 20 rows.
        waitFor(() -> list(paper) != null && list(paper).getAdapter().getItemCount() == 20);
        assertNotNull(find(paper, "同学1"));

        // 滑到最后一行: 取下一页: 剩下 5 个同学和自己(第一页的 20 行还在)
        RecyclerView list = list(paper);
        waitFor(() -> {
            // The scroll repeats inside the condition so load-more keeps firing until the second
            // page's rows join the first 20.
            list.scrollBy(0, 300);
            return list.getAdapter().getItemCount() == 27;
        });
        assertEquals("第27名", text(paper, R.id.tv_my_rank)); // 王芳(100分)、同学1-25 在前
    }

    private static RecyclerView list(ActivityHomeWork paper) {
        View view = paper.findViewById(R.id.ryv_student_lessons);
        // Returns null until the rank list exists, so conditions can call it before the rank page
        // has loaded.
        return view == null ? null : ((PullLoadMoreRecyclerView) view).getRecyclerView();
    }

    @Test
    public void theExperienceRankListShowsTheSchoolsStudents() throws Exception {
        DisplayActivity home = login();
        waitFor(() -> home.findViewById(R.id.btn_rank) != null && home.findViewById(R.id.btn_rank).isShown());
        home.findViewById(R.id.btn_rank).performClick();
        // The rank title and two students from the school must all be shown.
        waitFor(() -> find(home, "等级排行榜") != null && find(home, "王芳") != null && find(home, "张伟") != null);
    }
}
