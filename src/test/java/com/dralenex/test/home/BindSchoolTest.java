/*
 * Walks the add-course flow on ActivityBindMerchant. openBindPage logs in and opens the page with
 * the already bound org ids, and logIn picks 启明培训学校 and submits the school account form. The tests
 * check that bound schools are omitted from the list, and that a correct login stores org id 2 and
 * the student id. They also check that a wrong password keeps org id 1 and the form, that the
 * class list appears with a result code of 9 on confirm, and that a class opens the lessons
 * fragment.
 */
package com.dralenex.test.home;

import static com.dralenex.test.home.Screen.click;
import static com.dralenex.test.home.Screen.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivityBindMerchant;
import com.dralenex.test.presentation.ui.fragments.FragmentStudentLessons;
import com.dralenex.test.presentation.util.UserInfoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 添加课程: 选择辅导班(已绑定的不列出) -> 身份认证(学员账号、密码、学校代号) -> 绑定并存下 -> 课程确认页列出这所学校的班级。
 */
public class BindSchoolTest extends StandInTest {

    /** 首页“添加课程”打开的页面, 带上已绑定的学校。 */
    private ActivityBindMerchant openBindPage() throws Exception {
        login();
        // The bind extra carries "1", the org id still stored after a refused login. The list test
        // expects 阳光教育 to be absent because of it.
        Intent intent = new Intent().putExtra("bind", new ArrayList<>(Arrays.asList("1")));
        ActivityBindMerchant page = Robolectric.buildActivity(ActivityBindMerchant.class, intent).setup().get();
        waitFor(() -> find(page, "启明培训学校") != null);
        return page;
    }

    private void logIn(ActivityBindMerchant page, String account, String password, String tag) throws Exception {
        click(find(page, "启明培训学校"));
        // The account form replaces the school list after the click, so its fields are only filled
        // once they exist.
        waitFor(() -> page.findViewById(R.id.edtTxt_account) != null);
        ((EditText) page.findViewById(R.id.edtTxt_account)).setText(account);
        ((EditText) page.findViewById(R.id.edtTxt_pwd)).setText(password);
        ((EditText) page.findViewById(R.id.edtTxt_tag)).setText(tag);
        page.findViewById(R.id.btn_login_login).performClick();
    }

    @Test
    public void theSchoolListLeavesOutBoundSchools() throws Exception {
        ActivityBindMerchant page = openBindPage();
        assertNull(find(page, "阳光教育"));
    }

    @Test
    public void loggingInToASchoolBindsAndStoresIt() throws Exception {
        ActivityBindMerchant page = openBindPage();
        logIn(page, "qm2001", "123456", "QM2017");
        // The stored org id changes from "1" to "2" only after a successful bind, so waiting on it
        // ensures the student id and toast are read afterwards.
        waitFor(() -> "2".equals(UserInfoUtil.instance().getOrgId()));
        assertEquals("qm2001", UserInfoUtil.instance().getStudentId());
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordIsRefusedAndNothingIsStored() throws Exception {
        ActivityBindMerchant page = openBindPage();
        logIn(page, "qm2001", "654321", "QM2017");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", UserInfoUtil.instance().getOrgId());
        // The account field still being shown means the page did not move on to the class list.
        assertTrue(page.findViewById(R.id.edtTxt_account).isShown()); // 还在身份认证页
    }

    @Test
    public void theBoundSchoolsClassesAreListedAndSureGoesBackToTheDashboard() throws Exception {
        ActivityBindMerchant page = openBindPage();
        logIn(page, "qm2001", "123456", "QM2017");
        waitFor(() -> find(page, "七年级英语班") != null);
        assertEquals("启明培训学校", ((TextView) page.findViewById(R.id.tv_merchant_name)).getText().toString());

        // “确定”回到首页, 首页按结果 9 重新加载
        page.findViewById(R.id.btn_sure).performClick();
        // The confirm button sets result code 9 and finishes the page.
        assertEquals(9, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aListedClassOpensItsLessons() throws Exception {
        ActivityBindMerchant page = openBindPage();
        logIn(page, "qm2001", "123456", "QM2017");
        waitFor(() -> find(page, "七年级英语班") != null);
        click(find(page, "七年级英语班"));
        // The lessons appear as a fragment inside the same activity, so the test checks the
        // fragment container rather than a started activity.
        waitFor(() -> page.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof FragmentStudentLessons);
    }
}
