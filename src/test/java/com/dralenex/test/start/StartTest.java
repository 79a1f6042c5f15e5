/*
 * Checks application startup and the splash screen under Robolectric. One test inspects the
 * application object, its database session, Tinker's installed state and Tinker's log output. The
 * other two build ActivitySplash, wait for it to finish and read which activity it started, which
 * depends on whether login() ran first.
 */
package com.dralenex.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivityLoginAnote;
import com.dralenex.test.presentation.ui.activities.ActivitySplash;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.tencent.tinker.lib.tinker.Tinker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import tinker.sample.android.app.SampleApplication;

/** 启动: 应用和 Tinker 完整起来, 没有补丁; 启动页查过版本后打开登录页, 已登录时打开首页 */
public class StartTest extends StandInTest {

    @Test
    public void applicationStartsWholeAndFindsNoPatch() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SampleApplication);
        SampleApplicationLike like = SampleApplicationLike.getInstance();
        assertNotNull(like.getDaoSession().getPassportLoginDBDao());
        assertTrue(Tinker.with(RuntimeEnvironment.getApplication()).isTinkerInstalled());
        // Becomes true if any log line under the Tinker.ServerManager tag contains "no new patch";
        // with no such line the test fails.
        boolean noPatch = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tinker.ServerManager")) {
            noPatch |= item.msg.contains("no new patch");
        }
        assertTrue(noPatch);
    }

    @Test
    public void splashChecksVersionThenOpensLogin() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The splash finishes itself after starting the next screen, so the intent is read only
        // after isFinishing is true.
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityLoginAnote.class.getName(), next.getComponent().getClassName());
        // 替身存的版本号与本机相同：没有新版本
        assertEquals("2", ActivitySplash.VERSIONCODE);
        assertTrue(!ActivitySplash.ISNewVersion);
    }

    @Test
    public void splashOpensHomeWhenLoggedIn() throws Exception {
        // A stored login changes the splash's target from the login screen to DisplayActivity.
        login();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals(DisplayActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
