/*
 * Checks the me tab after login. It must show the coin label and the student name, the app-wide
 * coin figure must be 200, and the back button must be hidden. A second test taps the exit row and
 * expects the stored passport id to be cleared and the login activity to be the next one started.
 */
package com.dralenex.test.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivityLoginAnote;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.util.UserInfoUtil;

import org.junit.Test;

import static com.dralenex.test.me.Screens.text;

/** “我”标签: 学生的数字和金币; 退出账号 */
public class MePageTest extends StandInTest {

    @Test
    public void meTabShowsTheStudentsFiguresAndCoins() throws Exception {
        DisplayActivity home = login();
        home.findViewById(R.id.rb_tab_me).performClick();
        waitFor(() -> "200金币".equals(text(home, R.id.tv_token)) && "李明".equals(text(home, R.id.tv_studentName)));
        // Coins are checked twice, as the screen text and as SampleApplicationLike.getCoins(), so
        // the label and the shared figure must agree at 200.
        assertEquals(200, SampleApplicationLike.getCoins());
        // 在首页里是一个标签, 没有返回键
        assertEquals(View.GONE, home.findViewById(R.id.imgBtn_back).getVisibility());
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() throws Exception {
        DisplayActivity home = login();
        home.findViewById(R.id.rb_tab_me).performClick();
        waitFor(() -> home.findViewById(R.id.rl_exit) != null);
        home.findViewById(R.id.rl_exit).performClick();
        // Both checks run right after the click with no wait, so logout has to clear the user and
        // start the login activity within the click itself.
        assertEquals(null, UserInfoUtil.instance().getStudentPassportId());
        assertEquals(ActivityLoginAnote.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
