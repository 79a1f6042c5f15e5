/*
 * Checks the home dashboard as loaded after login. The test waits until the school name,
 * experience rank, pushed practice and class appear. Clicking a practice must start
 * ActivityHomeWork with its id and level name, and the teacher suffix must not be doubled. When
 * the school account is unbound on the server, a fresh dashboard shows 添加课程, clears the stored org
 * id, and its header button opens the bind page.
 */
package com.dralenex.test.home;

import static com.dralenex.test.home.Screen.click;
import static com.dralenex.test.home.Screen.find;
import static com.dralenex.test.home.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivityBindMerchant;
import com.dralenex.test.presentation.ui.activities.ActivityHomeWork;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.utils.StringUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 首页(智学课堂): 绑定的学校、经验排名、未做的推送练习、班级; 没有绑定学校时显示“添加课程”。 */
public class HomeDashboardTest extends StandInTest {

    @Test
    public void dashboardShowsTheSchoolRankUndonePracticesAndClasses() throws Exception {
        DisplayActivity home = login();
        // All four conditions are waited on together, so no assertion runs against a partly filled
        // dashboard.
        waitFor(() -> find(home, "正数和负数") != null && find(home, "七年级数学提高班") != null
                && find(home, "课前预习01") != null && "2".equals(text(home, R.id.tv_experienceRank)));
        assertEquals("阳光教育", text(home, R.id.tv_merchant));
        assertEquals(View.GONE, home.findViewById(R.id.layout_not_bind_merchant).getVisibility());

        // 点推送的练习: 打开做题页, 带上这份练习
        click(find(home, "课前预习01"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityHomeWork.class.getName(), next.getComponent().getClassName());
        assertEquals("p1_yg1001", next.getStringExtra("studentLessonPracticeId"));
        assertEquals("课前预习", next.getStringExtra("type_level_name"));
    }

    @Test
    public void aPushedPracticeNamesItsTeacherOnce() throws Exception {
        DisplayActivity home = login();
        waitFor(() -> find(home, "课前预习01") != null && find(home, "陈静老师:") != null); // 替身给名字, app 加“老师”
        // Screen.find matches by substring, so any text containing 老师老师 would fail this check.
        assertNull(find(home, "老师老师"));
    }

    @Test
    public void withNoSchoolBoundTheDashboardOffersToAddOne() throws Exception {
        login();
        server.bindAccount("yg1001", ""); // 学校账号在别处解绑了
        // Login runs before the server-side unbind, so a new DisplayActivity is built here to load
        // the dashboard against the changed account.
        DisplayActivity home = Robolectric.buildActivity(DisplayActivity.class).setup().get();
        waitFor(() -> "添加课程".equals(text(home, R.id.tv_merchant)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_not_bind_merchant).getVisibility());
        assertTrue(StringUtils.isEmpty(UserInfoUtil.instance().getOrgId())); // 本地存的学校已清掉

        home.findViewById(R.id.tv_headview_right).performClick();
        // With no school bound, the header's right button starts the bind page.
        assertEquals(ActivityBindMerchant.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
