/*
 * Checks that time spent on a screen is stored per module as ReportModuleUseTimeDB rows and later
 * uploaded. Rows come either from showing AcitvityMailAddress for a second and pausing it, or from
 * direct inserts. The application's onCreate is then called again to trigger the startup upload,
 * or logout is clicked. Success is read from the server's totals per user, day and module and from
 * the table being emptied, while a failed upload must leave the row in place.
 */
package com.dralenex.test.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralenex.greendao.gen.ReportModuleUseTimeDBDao;
import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.StandInTest;
import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.storage.model.ReportModuleUseTimeDB;
import com.dralenex.test.presentation.ui.activities.AcitvityMailAddress;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** 页面显示的时间按模块记下, 下次启动时上传昨天及以前的记录, 上传成功才删除 */
public class ModuleUseTimeTest extends StandInTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void screenShownAndLeftIsUploadedAtNextStart() throws Exception {
        ReportModuleUseTimeDB row = showMailAddressForOneSecondThenMoveToYesterday();
        // The server keeps totals by calendar day, so the row's date is formatted as yyyy-MM-dd to
        // look it up.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(row.getDate());

        // Running onCreate again acts as the next start: the row, now dated yesterday, is uploaded
        // and the table empties.
        SampleApplicationLike.getInstance().onCreate();
        waitFor(() -> dao().loadAll().isEmpty());
        assertEquals(row.getUsetime(), server.useTime("10001", "moduleUseTime", day, "我"));
    }

    @Test
    public void logoutUploadsTodaysRows() throws Exception {
        DisplayActivity home = login();
        // Cleared so that the pause below writes the only row and get(0) reads it.
        dao().deleteAll();
        ActivityController<AcitvityMailAddress> page = Robolectric.buildActivity(AcitvityMailAddress.class).setup();
        Thread.sleep(1000);
        page.pause();
        ReportModuleUseTimeDB row = dao().loadAll().get(0);

        // The exit row exists only after the Me tab is shown, hence the wait before clicking it;
        // logging out uploads today's row.
        home.findViewById(R.id.rb_tab_me).performClick();
        waitFor(() -> home.findViewById(R.id.rl_exit) != null);
        home.findViewById(R.id.rl_exit).performClick();
        waitFor(() -> dao().loadAll().isEmpty());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(row.getDate());
        assertEquals(row.getUsetime(), server.useTime("10001", "moduleUseTime", today, "我"));
    }

    @Test
    public void failedUploadKeepsRows() throws Exception {
        showMailAddressForOneSecondThenMoveToYesterday();
        // Points the upload at port 1 on loopback so the request fails and the row has to stay.
        ApiConstant.HOST_URL = "http://127.0.0.1:1/";

        SampleApplicationLike.getInstance().onCreate();
        // The failure shows only in the STATISTICSTAG log, since the table itself does not change.
        waitFor(() -> ShadowLog.getLogsForTag("STATISTICSTAG").stream().anyMatch(l -> l.msg.equals("统计分析上报失败")));
        assertEquals(1, dao().loadAll().size());
    }

    @Test
    public void eachModuleIsUploadedUnderItsOwnName() throws Exception {
        login();
        dao().deleteAll();
        Date yesterday = new Date(System.currentTimeMillis() - DAY);
        // Two modules with 3000 and 5000 ms check that totals are kept apart by module name.
        dao().insert(new ReportModuleUseTimeDB(null, "互动教辅", 3000, yesterday));
        dao().insert(new ReportModuleUseTimeDB(null, "错题本", 5000, yesterday));

        SampleApplicationLike.getInstance().onCreate();
        waitFor(() -> dao().loadAll().isEmpty());
        String day = new SimpleDateFormat("yyyy-MM-dd").format(yesterday);
        assertEquals(3000, server.useTime("10001", "moduleUseTime", day, "互动教辅"));
        assertEquals(5000, server.useTime("10001", "moduleUseTime", day, "错题本"));
    }

    /** 收货地址页(“我”模块)显示 1 秒后离开; 再把这条记录挪到昨天, 当作第二天启动 */
    private ReportModuleUseTimeDB showMailAddressForOneSecondThenMoveToYesterday() throws Exception {
        login();
        dao().deleteAll();
        ActivityController<AcitvityMailAddress> page = Robolectric.buildActivity(AcitvityMailAddress.class).setup();
        // Sleeping a real second before pause makes the recorded use time at least 1000 ms, as
        // asserted below.
        Thread.sleep(1000);
        page.pause();

        List<ReportModuleUseTimeDB> rows = dao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("我", rows.get(0).getModuleName());
        assertTrue(rows.get(0).getUsetime() >= 1000);
        // Moving the date back by DAY makes the row older than today, so the next start treats it
        // as pending.
        rows.get(0).setDate(new Date(rows.get(0).getDate().getTime() - DAY));
        dao().update(rows.get(0));
        return rows.get(0);
    }

    private static ReportModuleUseTimeDBDao dao() {
        return SampleApplicationLike.getInstance().getDaoSession().getReportModuleUseTimeDBDao();
    }
}
