/*
 * Tests the version check and update flow. startApp relaunches the splash screen and waits for its
 * version check to finish. The first test publishes version 3, logs in and expects the new-version
 * row on the me tab. It then follows the update click to the update screen and downloads a 64 KiB
 * package. Finally it checks the install intent that hands the package to the system. The second
 * test publishes nothing and expects the row to be hidden and no update screen to be started.
 */
package com.dralenex.test.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivitySplash;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.activities.UpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

/** 启动页查版本, “我”里提示新版本, 更新页下载安装包 */
public class VersionUpdateTest extends StandInTest {

    private void startApp() throws Exception {
        // VERSIONCODE is static, so a value left by an earlier test would pass the wait at once.
        // Setting it to null first makes the wait track this launch.
        ActivitySplash.VERSIONCODE = null;
        Robolectric.buildActivity(ActivitySplash.class).setup();
        waitFor(() -> ActivitySplash.VERSIONCODE != null);
    }

    @Test
    public void newerVersionIsShownAndDownloaded() throws Exception {
        server.publishVersion("3");
        startApp();
        DisplayActivity home = login();
        home.findViewById(R.id.rb_tab_me).performClick();
        waitFor(() -> home.findViewById(R.id.rl_newversion) != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_newversion).getVisibility());
        assertEquals("检测到新版本V3!", Screens.text(home, R.id.tv_newversion));
        home.findViewById(R.id.rl_versionupdate).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The update click may start other activities first, so this loop skips queued intents
        // until UpdateActivity appears. If none comes, getNextStartedActivity returns null and the
        // loop throws NullPointerException, which fails the test.
        while (!UpdateActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(home).getNextStartedActivity();
        }

        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        assertEquals("1.修复已知问题\n2.优化答题体验", Screens.text(update, R.id.tv_content));
        update.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> "下载完成".equals(Screens.text(update, R.id.tv_progress)));
        // 64 * 1024 = 65536 bytes is expected in app.apk under the external files directory.
        assertEquals(64 * 1024, new File(update.getExternalFilesDir(null), "app.apk").length());
        // 下载完交给系统安装
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Reading the same 65536 bytes through the install intent's URI ties the handed-over data
        // to the downloaded file.
        assertEquals(64 * 1024, update.getContentResolver().openInputStream(install.getData()).available());
    }

    @Test
    public void unchangedVersionShowsNoUpdate() throws Exception {
        startApp();
        DisplayActivity home = login();
        home.findViewById(R.id.rb_tab_me).performClick();
        waitFor(() -> home.findViewById(R.id.rl_newversion) != null);
        assertEquals(View.GONE, home.findViewById(R.id.rl_newversion).getVisibility());
        home.findViewById(R.id.rl_versionupdate).performClick();
        // Drains every started intent until getNextStartedActivity returns null, and fails if any
        // of them is UpdateActivity.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNotEquals(UpdateActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
