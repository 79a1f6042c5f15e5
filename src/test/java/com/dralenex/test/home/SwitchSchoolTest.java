package com.dralenex.test.home;

import static com.dralenex.test.home.Screen.click;
import static com.dralenex.test.home.Screen.find;
import static com.dralenex.test.home.Screen.popup;
import static com.dralenex.test.home.Screen.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.util.UserInfoUtil;

import org.junit.Test;

/** 绑了两所学校时, 从首页标题的下拉里换一所: 存下所选学校, 首页按它重新加载。 */
public class SwitchSchoolTest extends StandInTest {

    @Test
    public void pickingTheOtherSchoolStoresItAndReloadsTheDashboard() throws Exception {
        // Binding qm2001 to account 10001 gives the header popup a second school to offer.
        server.bindAccount("qm2001", "10001"); // 第二所学校也已绑定
        DisplayActivity home = login();
        // 等首页五行(经验、三个推送练习、班级)都到齐再换: 迟到的旧学校结果会在换后的首页清空后才加进去, 把新学校的行挤出屏幕
        waitFor(() -> "阳光教育".equals(text(home, R.id.tv_merchant)) && find(home, "七年级数学提高班") != null
                && ((RecyclerView) home.findViewById(R.id.rlv_display)).getAdapter().getItemCount() == 5);

        home.findViewById(R.id.tv_headview_right).performClick();
        // The popup is filled after it opens, so the school name is waited for in its content
        // before clicking.
        waitFor(() -> popup() != null && find(popup().getContentView(), "启明培训学校") != null);
        click(find(popup().getContentView(), "启明培训学校"));

        waitFor(() -> "启明培训学校".equals(text(home, R.id.tv_merchant)) && find(home, "七年级英语班") != null);
        // The stored org id and student id change along with the dashboard, so a later login or
        // reload uses the new school.
        assertEquals("2", UserInfoUtil.instance().getOrgId());
        assertEquals("qm2001", UserInfoUtil.instance().getStudentId());
    }
}
