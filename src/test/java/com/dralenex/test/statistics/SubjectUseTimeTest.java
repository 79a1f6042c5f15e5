/*
 * Checks per-subject study time kept by DBManager. One test fills the debug screen MainActivity1,
 * adds a row and commits it, then waits until the server holds 120000 ms for that day and subject
 * and the local table is empty. The other records today's time through StatisticsSubject, adds a
 * row for yesterday, reruns onCreate and expects only yesterday's row to be uploaded.
 */
package com.dralenex.test.statistics;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.fragments.FragmentKnowledgeQuestions;
import com.dralenex.test.presentation.ui.statistics.StatisticsSubject;
import com.dralenex.test.presentation.ui.testactivity.MainActivity1;
import com.dralenex.test.utils.TimeUtils;
import com.dralenex.test.utils.subjectdb.DBManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 学科使用时间: 启动时上传今天以前的记录, 今天的留下; 调试页: 加一条, 上传到服务端, 上传成功后本地删除 */
public class SubjectUseTimeTest extends StandInTest {

    @Test
    public void subjectRowCommittedFromDebugScreenReachesStandIn() throws Exception {
        login();
        MainActivity1 debug = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // Clearing first makes the added row the whole table, so the check below can require
        // exactly one.
        debug.findViewById(R.id.btn_clear).performClick();
        ((EditText) debug.findViewById(R.id.edit_id)).setText("1");
        ((EditText) debug.findViewById(R.id.edit_name)).setText("数学");
        ((EditText) debug.findViewById(R.id.edit_usedTime)).setText("120000");
        ((EditText) debug.findViewById(R.id.edit_date)).setText("2017-09-10");
        debug.findViewById(R.id.btn_add).performClick();
        assertTrue(debug.dbManager.searchAllData().size() == 1);

        debug.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> server.useTime("10001", "subjectUseTime", "2017-09-10", "数学") == 120000
                && debug.dbManager.searchAllData().isEmpty());
    }

    @Test
    public void earlierDaysAreUploadedAtStartAndTodayIsKept() throws Exception {
        login();
        // 刷题宝做题: 今天记下一分钟数学; 昨天的两分钟还没上传
        StatisticsSubject.setSubject("数学");
        StatisticsSubject.reportSubjectTime(FragmentKnowledgeQuestions.class.getSimpleName(), 60000);
        // getZeroTime is divided by 1000 to get seconds, then 86,400 seconds are taken off to step
        // back one day. DBManager.add takes this value in seconds, and strParseDate is given it
        // back in milliseconds.
        long yesterday = TimeUtils.getZeroTime() / 1000 - 24 * 60 * 60;
        DBManager.instance().add(0, "数学", yesterday, 120000);

        SampleApplicationLike.getInstance().onCreate();
        String day = TimeUtils.strParseDate(yesterday * 1000L);
        // Size 1 afterwards means today's minute stayed local while yesterday's two minutes were
        // sent.
        waitFor(() -> server.useTime("10001", "subjectUseTime", day, "数学") == 120000
                && DBManager.instance().searchAllData().size() == 1);
    }
}
