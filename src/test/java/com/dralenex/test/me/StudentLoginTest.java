/*
 * Logs in with a student code and password through the older login screen. It then checks that the
 * screen finishes, the password is stored in the local student table, and DisplayActivity is the
 * next activity started.
 */
package com.dralenex.test.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivityLogin;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 学号登录(旧) */
public class StudentLoginTest extends StandInTest {

    /**
     * Builds a fresh login activity, fills both fields and clicks login, then returns at once. The
     * caller decides what to wait for.
     */
    private ActivityLogin submit(String code, String pwd) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.edtTxt_account)).setText(code);
        ((EditText) login.findViewById(R.id.edtTxt_pwd)).setText(pwd);
        login.findViewById(R.id.btn_login_login).performClick();
        return login;
    }

    @Test
    public void studentCodeLoginOpensHome() throws Exception {
        ActivityLogin login = submit("yg1002", PASSWORD);
        waitFor(login::isFinishing);
        // Reads row id 1, so the logged-in student is expected in the first row of the student
        // info table.
        assertEquals(PASSWORD, SampleApplicationLike.getInstance().getDaoSession().getStudentInfoDao().loadByRowId(1).getPassword());
        assertEquals(DisplayActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
