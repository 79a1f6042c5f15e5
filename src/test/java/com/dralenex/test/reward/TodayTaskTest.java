/*
 * Sets today's answer count high enough to finish a task, opens the task list and claims the first
 * task's coins. It checks the balance goes from 200 to 205 and that a second claim adds nothing.
 */
package com.dralenex.test.reward;

import static com.dralenex.test.me.Screens.row;
import static com.dralenex.test.me.Screens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivityTodayTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 今日任务: 今天做够题的任务可以领金币, 只能领一次 */
public class TodayTaskTest extends StandInTest {

    private ActivityTodayTask openTasks() throws Exception {
        login();
        // Five answers today make the first task claimable before the list is built.
        server.answeredToday("10001", 5);
        ActivityTodayTask tasks = Robolectric.buildActivity(ActivityTodayTask.class).setup().get();
        // Both the balance and the first row must be present before a claim is clicked.
        waitFor(() -> "200".equals(text(tasks, R.id.tv_gold)) && row(tasks, R.id.rlv_tasks, 0) != null);
        return tasks;
    }

    @Test
    public void claimingAFinishedJobAddsItsCoins() throws Exception {
        ActivityTodayTask tasks = openTasks();
        row(tasks, R.id.rlv_tasks, 0).findViewById(R.id.tv_obtainaward).performClick();
        waitFor(() -> "奖励领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // 金币数在回调里就改了, 列表行要到下一次布局才重新绑定
        waitFor(() -> "205".equals(text(tasks, R.id.tv_gold))
                && row(tasks, R.id.rlv_tasks, 0).findViewById(R.id.iv_obtaindone).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(tasks, R.id.rlv_tasks, 0).findViewById(R.id.iv_obtaindone).getVisibility());
    }

    @Test
    public void claimingTwiceAddsTheCoinsOnce() throws Exception {
        ActivityTodayTask tasks = openTasks();
        View claim = row(tasks, R.id.rlv_tasks, 0).findViewById(R.id.tv_obtainaward);
        claim.performClick();
        // The second click comes before the first claim's toast is awaited. The check expects one
        // success toast, one already-claimed toast and a single 5-coin rise.
        claim.performClick();
        waitFor(() -> ShadowToast.showedToast("奖励领取成功") && ShadowToast.showedToast("20 奖励已领取"));
        waitFor(() -> "205".equals(text(tasks, R.id.tv_gold)));
    }
}
