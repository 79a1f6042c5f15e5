/*
 * Base class for Robolectric tests that talk to a local StubServer. Before each test it starts the
 * server on the remembered port and points the app's hosts at it; after each test it stops the
 * server and waits for app threads to finish. waitFor and waitForLevelUpPopup drive the main
 * looper until a condition holds or time runs out, and login walks through the real login screen
 * and then opens the home screen. Subclasses can seed data on server before calling login, because
 * the seed is reloaded for every test.
 */
package com.dralenex.test;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.home.Screen;
import com.dralenex.test.presentation.ui.activities.ActivityLoginAnote;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.ui.exchangeshop.net.NetURL;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * 测试共用：每个测试在本进程起一个新的后端替身（数据从 seed.json 重新读入），首次用空闲端口，
 * 之后沿用同一端口（有的 Api 把地址存在 static final 里），把 ApiConstant 和商城的 NetURL 指向它；waitFor 让主线程队列跑完，直到交互器线程的结果回来。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    /** 替身 seed.json 里的学生账号 */
    protected static final String PHONE = "13800000000";
    /**
     * Matching password for PHONE; CoreTest expects any other password to be rejected with the
     * server's message.
     */
    protected static final String PASSWORD = "123456";

    /**
     * Zero on the first test; then it keeps the port returned by the first server, so later tests
     * reuse the same address.
     */
    private static int sPort;

    protected StubServer server;

    @Before
    public void startStandIn() throws Exception {
        // sPort is passed before it is updated, so only the very first start asks for a new port.
        server = StubServer.start(sPort);
        sPort = server.getPort();
        String base = "http://127.0.0.1:" + server.getPort();
        // Both ApiConstant fields and the shop's NetURL are rewritten each time, which also undoes
        // any host a test changed, such as CoreTest's port 1.
        ApiConstant.HOST = base + "/rest/";
        ApiConstant.HOST_URL = base + "/";
        NetURL.HOST = base;
    }

    @After
    public void stopStandIn() throws Exception {
        // The server is stopped first, so background requests fail quickly instead of waiting on
        // replies.
        server.stop();
        // 本测试还没结束的后台请求(交互器等线程)不能留到下一个测试: 会打到同一端口上的新替身, 结果也会投到下一个测试的主线程。
        // 替身停了, 它们很快失败; 等它们都结束, 投到主线程的结果随本测试的队列一起丢掉。
        long end = System.currentTimeMillis() + 5000;
        // At most five seconds; if threads are still running after that, the method returns anyway
        // without failing the test.
        while (appThreadRunning() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** 除本线程外, 还有线程在执行 app 的代码。 */
    protected static boolean appThreadRunning() {
        // getAllStackTraces takes a snapshot of live threads, so a thread that finishes during the
        // scan is simply missed.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() != Thread.currentThread()) {
                for (StackTraceElement frame : thread.getValue()) {
                    // Any frame in com.dralenex. counts, covering the app's own code running on
                    // executor or network threads.
                    if (frame.getClassName().startsWith("com.dralenex.")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** 跑主线程队列，直到 condition 成立（最多 10 秒）；条件抛出的运行时异常当作还没成立。 */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Wall-clock deadline of 10 seconds; the main looper's own clock is not advanced here.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every task already posted to the main looper, delivering results the background
            // threads have posted back.
            shadowOf(Looper.getMainLooper()).idle();
            RuntimeException notYet = null;
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException e) {
                notYet = e; // 视图还没出现等，再等一轮
            }
            // Checked after the attempt, so the condition is always evaluated at least once, and
            // the last runtime exception is kept as the timeout's cause.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting", notYet);
            }
            // Sleeping in real time gives the background threads time to finish and post their
            // results.
            Thread.sleep(20);
        }
    }

    /** 经验条的动画按时间走: 推进主线程的时钟, 直到弹出写着 level (如 "LV.3") 的升级窗口(最多 10 秒)。 */
    protected static void waitForLevelUpPopup(String level) {
        long end = System.currentTimeMillis() + 10000;
        // All three must hold: a popup exists, it is showing, and its content view has a view
        // matching the level text such as LV.3.
        while (Screen.popup() == null || !Screen.popup().isShowing() || Screen.find(Screen.popup().getContentView(), level) == null) {
            // idleFor advances the main looper's clock by 200 ms and runs what becomes due, moving
            // time-driven animations forward.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The 10-second limit is in real time, not looper time.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no level-up popup");
            }
        }
    }

    /** 像用户一样在登录页登录，再打开首页，等首页取回并保存当前绑定的学校，并等当天第一次的签到提示(免得它晚到, 盖掉测试要读的提示)。 */
    protected DisplayActivity login() throws Exception {
        // setup runs the activity through create, start and resume so its views exist before the
        // fields are filled in.
        ActivityLoginAnote loginActivity = Robolectric.buildActivity(ActivityLoginAnote.class).setup().get();
        ((EditText) loginActivity.findViewById(R.id.edt_phone)).setText(PHONE);
        ((EditText) loginActivity.findViewById(R.id.edt_password)).setText(PASSWORD);
        loginActivity.findViewById(R.id.btn_login).performClick();
        // The login screen finishing is taken as the sign that login succeeded.
        waitFor(loginActivity::isFinishing);
        DisplayActivity home = Robolectric.buildActivity(DisplayActivity.class).setup().get();
        // The home screen is built only after login, and the wait covers both the saved student id
        // and the first-day check-in toast.
        waitFor(() -> UserInfoUtil.instance().getStudentId() != null && ShadowToast.showedToast("签到成功，已累计签到1天"));
        return home;
    }
}
