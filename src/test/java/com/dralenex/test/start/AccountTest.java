/*
 * Drives the login activity through Robolectric by typing into and clicking views of whichever
 * fragment currently sits in R.id.fragment_container, so every helper looks that fragment up again
 * instead of holding one. Each test starts from a fresh ActivityLoginAnote built in openLogin.
 * Asynchronous results are awaited with waitFor on toasts, fragment swaps, the stored passport id
 * or the SMS codes the server recorded. The login, registration and reset screens reuse ids such
 * as edt_phone and btn_next, so the same helpers work on each of them.
 */
package com.dralenex.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivityLoginAnote;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.fragments.FragmentAnoteForgetPwdSettingPwd;
import com.dralenex.test.presentation.ui.fragments.FragmentAnoteLogin;
import com.dralenex.test.presentation.ui.fragments.FragmentAnoteRegistPwd;
import com.dralenex.test.presentation.util.UserInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 登录页: 手机号和密码登录后打开首页, 空项和错密码不登录; 用短信验证码注册; 忘记密码时用验证码重设后用新密码登录 */
public class AccountTest extends StandInTest {

    /**
     * Used for registration because the flow needs an unregistered number, unlike PHONE, which the
     * first attempt shows is already registered.
     */
    private static final String NEW_PHONE = "13900000001";

    private ActivityLoginAnote activity;

    @Before
    public void openLogin() {
        // setup() takes the activity through create, start and resume, so the login fragment's
        // views exist before the first type or click.
        activity = Robolectric.buildActivity(ActivityLoginAnote.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) current().getView().findViewById(id)).setText(text);
    }

    private void click(int id) {
        current().getView().findViewById(id).performClick();
    }

    /**
     * Looked up on every call because navigation replaces the fragment in the container, and a
     * kept reference would point at the old screen.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void waitForFragment(Class<?> type) throws Exception {
        waitFor(() -> type.isInstance(current()));
    }

    @Test
    public void loginStoresThePassportAndOpensHome() throws Exception {
        type(R.id.edt_phone, PHONE);
        type(R.id.edt_password, PASSWORD);
        click(R.id.btn_login);
        // Opening home finishes the login activity, so the started intent is read only once
        // isFinishing is true.
        waitFor(activity::isFinishing);
        assertEquals(DisplayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("10001", UserInfoUtil.instance().getStudentPassportId());
        assertNull(UserInfoUtil.instance().getPassword()); // 密码不存在本机
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        // With both fields empty, the phone is checked first; the password message appears only
        // after a phone is typed.
        click(R.id.btn_login);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_phone, PHONE);
        click(R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_password, "654321");
        click(R.id.btn_login);
        waitForToast("请输入正确的手机号和密码");
        assertNull(UserInfoUtil.instance().getStudentPassportId());
    }

    @Test
    public void registerWithAnSmsCodeThenLogIn() throws Exception {
        click(R.id.tv_regist);
        waitFor(() -> current().getView().findViewById(R.id.tv_authcode) != null);
        type(R.id.edt_phone, PHONE);
        click(R.id.tv_authcode);
        // Any toast ends the wait, and the assertion then requires it to be the already-registered
        // message for PHONE.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        type(R.id.edt_phone, NEW_PHONE);
        click(R.id.tv_authcode);
        waitFor(() -> server.smsCode(NEW_PHONE) != null);
        // Picks a code that always differs from the one sent: if the server sent 000000 the test
        // types 111111, otherwise 000000, so this step must fail with a message about the code.
        type(R.id.edt_authcode, "000000".equals(server.smsCode(NEW_PHONE)) ? "111111" : "000000");
        click(R.id.btn_next);
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("验证码"));

        type(R.id.edt_authcode, server.smsCode(NEW_PHONE));
        click(R.id.btn_next);
        waitForFragment(FragmentAnoteRegistPwd.class);
        type(R.id.edt_password, "abcdef");
        type(R.id.edt_password_again, "abcdef");
        click(R.id.btn_next);
        // Registration counts as complete once a passport id is stored, meaning the new account is
        // logged in.
        waitFor(() -> UserInfoUtil.instance().getStudentPassportId() != null);
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        click(R.id.tv_forgetpwd);
        waitFor(() -> current().getView().findViewById(R.id.btn_next) != null);
        // 验证码在下一页才要: 这一页不显示没有作用的验证码框和按钮
        assertFalse(current().getView().findViewById(R.id.tv_authcode).isShown());
        type(R.id.edt_phone, PHONE);
        click(R.id.btn_next);
        // The SMS code is requested on this password page, after the phone was entered on the
        // previous one.
        waitForFragment(FragmentAnoteForgetPwdSettingPwd.class);
        click(R.id.tv_authcode);
        waitFor(() -> server.smsCode(PHONE) != null);
        type(R.id.edt_authcode, server.smsCode(PHONE));
        type(R.id.edt_password, "newpass1");
        type(R.id.edt_password_again, "newpass1");
        click(R.id.btn_next);
        waitForToast("修改密码成功");

        // A successful reset returns to the login fragment, where only the new password is tried.
        waitForFragment(FragmentAnoteLogin.class);
        type(R.id.edt_phone, PHONE);
        type(R.id.edt_password, "newpass1");
        click(R.id.btn_login);
        waitFor(activity::isFinishing);
    }
}
