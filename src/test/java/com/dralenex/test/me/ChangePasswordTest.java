/*
 * Covers password changes reached from the me tab. openSelect opens the selection page, and type
 * fills the old password and the new one twice, then confirms. The passport option and the first
 * merchant-account row are tested for success, and a wrong old password is tested for refusal. A
 * successful merchant change must also let a student login succeed with the new password. The last
 * test hosts the change-password fragment inside the personal setting activity and expects the
 * login screen to be started after confirming.
 */
package com.dralenex.test.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivityLogin;
import com.dralenex.test.presentation.ui.activities.AcitvityPerosnalSetting;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.fragments.FragmentChangePassword;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 修改通行证密码、绑定学校账号的密码, 以及旧的改密页 */
public class ChangePasswordTest extends StandInTest {

    /** “我” → 修改密码 → 选择列表 */
    private DisplayActivity openSelect() throws Exception {
        DisplayActivity home = login();
        home.findViewById(R.id.rb_tab_me).performClick();
        waitFor(() -> home.findViewById(R.id.rl_changepwd) != null);
        home.findViewById(R.id.rl_changepwd).performClick();
        waitFor(() -> home.findViewById(R.id.rl_zhikao) != null);
        return home;
    }

    private void type(android.app.Activity a, String oldPwd, String newPwd) throws Exception {
        // Both host activities use the same field ids, so one helper serves every path. The new
        // password goes into both the new and repeat fields so the entries match.
        waitFor(() -> a.findViewById(R.id.edt_oldpwd) != null);
        ((EditText) a.findViewById(R.id.edt_oldpwd)).setText(oldPwd);
        ((EditText) a.findViewById(R.id.edt_newpwd)).setText(newPwd);
        ((EditText) a.findViewById(R.id.edt_newpwdagain)).setText(newPwd);
        a.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void passportPasswordIsChanged() throws Exception {
        DisplayActivity home = openSelect();
        home.findViewById(R.id.rl_zhikao).performClick();
        // PASSWORD is the login password used by StandInTest, so it is entered here as the correct
        // old password.
        type(home, PASSWORD, "654321");
        waitFor(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        DisplayActivity home = openSelect();
        home.findViewById(R.id.rl_zhikao).performClick();
        type(home, "000000", "654321");
        // A substring check is used, so the toast only needs to contain 原密码错误.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("原密码错误"));
    }

    @Test
    public void merchantAccountPasswordIsChanged() throws Exception {
        DisplayActivity home = openSelect();
        // The first row of the region list is waited for and then clicked to open the merchant
        // account form.
        waitFor(() -> Screens.row(home, R.id.rlv_region, 0) != null);
        Screens.row(home, R.id.rlv_region, 0).performClick();
        type(home, PASSWORD, "654321");
        waitFor(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));

        // 新密码能用学号登录
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.edtTxt_account)).setText("yg1001");
        ((EditText) login.findViewById(R.id.edtTxt_pwd)).setText("654321");
        login.findViewById(R.id.btn_login_login).performClick();
        // A finishing login activity is taken as a successful login with the merchant account and
        // its new password.
        waitFor(login::isFinishing);
    }

    /** 旧的改密页没有入口: 放进个人设置页里打开, 改完回到学号登录 */
    @Test
    public void legacyPasswordChangeReturnsToStudentLogin() throws Exception {
        login();
        AcitvityPerosnalSetting host = Robolectric.buildActivity(AcitvityPerosnalSetting.class).setup().get();
        // commitNow attaches the fragment synchronously, so its password fields are in the
        // activity before type looks for them.
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, FragmentChangePassword.newInstance("")).commitNow();
        type(host, PASSWORD, "654321");
        waitFor(host::isFinishing);
        // After the change, the host finishes and ActivityLogin is the next activity it started.
        assertEquals(ActivityLogin.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
