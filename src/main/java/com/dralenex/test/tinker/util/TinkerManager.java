/*
 * Installs Tinker once per process with the library's default load reporter, patch reporter,
 * listener, result service and upgrade patch, and adds crash protection and retry settings.
 * setTinkerApplicationLike stores the ApplicationLike that the crash handler and
 * setUpgradeRetryEnable both read, so it must be called before either is used. The crash handler
 * wraps whatever default handler was installed before it.
 */
package com.dralenex.test.tinker.util;

import android.os.SystemClock;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

/**
 * tinker 的安装与设置，用库自带的 Default* 上报、监听和结果服务
 */
public class TinkerManager {
    private static final String TAG = "Tinker.TinkerManager";
    /**
     * 补丁加载后这么短时间内崩溃，视为补丁有问题
     */
    private static final long QUICK_CRASH_ELAPSE = 10 * 1000;

    /**
     * Shared by the crash handler and setUpgradeRetryEnable; setUpgradeRetryEnable dereferences it
     * without a null check, so it must be set first.
     */
    private static ApplicationLike applicationLike;
    private static boolean isInstalled = false;

    public static void setTinkerApplicationLike(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    /**
     * 快速崩溃保护：加载了补丁的进程启动后很快崩溃，就清除补丁，下次以原包启动
     */
    public static void initFastCrashProtect() {
        // The previous handler is captured before replacing it so the crash can still be passed on
        // after the patch check.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                // The patch is cleaned only when all three hold: an ApplicationLike is set, a
                // patch was loaded, and the crash came less than ten seconds after start; a crash
                // at 12 seconds keeps the patch.
                if (applicationLike != null && TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)
                        && SystemClock.elapsedRealtime() - applicationLike.getApplicationStartElapsedTime() < QUICK_CRASH_ELAPSE) {
                    TinkerLog.e(TAG, "crash soon after the patch was loaded, clean the patch");
                    TinkerApplicationHelper.cleanPatch(applicationLike);
                }
                // Chaining to the earlier handler keeps normal crash handling, so the process
                // still dies and reports as it would without this wrapper.
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, ex);
                }
            }
        });
    }

    /**
     * 补丁合成失败后，下次启动是否重试
     */
    public static void setUpgradeRetryEnable(boolean enable) {
        // Requires setTinkerApplicationLike to have run; otherwise applicationLike is null here.
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(enable);
    }

    /**
     * 安装 tinker，一个进程只装一次
     */
    public static void installTinker(ApplicationLike appLike) {
        // Later calls are ignored with a warning, so the first ApplicationLike passed in is the
        // one installed.
        if (isInstalled) {
            TinkerLog.w(TAG, "install tinker, but has installed, ignore");
            return;
        }
        TinkerInstaller.install(appLike,
                new DefaultLoadReporter(appLike.getApplication()),
                new DefaultPatchReporter(appLike.getApplication()),
                new DefaultPatchListener(appLike.getApplication()),
                DefaultTinkerResultService.class,
                new UpgradePatch());
        // Set only after install returns, so if install throws, a later call will try again.
        isInstalled = true;
    }
}
