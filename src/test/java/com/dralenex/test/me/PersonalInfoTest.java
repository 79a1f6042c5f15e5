/*
 * Drives the personal-settings activity after login. The first test renames the student through
 * the header save, then opens the school page from the intent the settings page started. It types
 * a school and presses back, and a freshly built settings page must show that school. The other
 * two tests change the server's school behind the page's back and press save. With every field
 * present, the shown school is sent back to the server. With the textbook id emptied, only a toast
 * appears and the server keeps its value.
 */
package com.dralenex.test.me;

import static com.dralenex.test.me.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.AcitvityPerosnalSetting;
import com.dralenex.test.presentation.ui.activities.FragmentSchoolSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 个人设置: 改姓名; 学校页输入学校名, 离开时保存; “保存”按钮保存页上显示的学习信息, 缺一项时只提示 */
public class PersonalInfoTest extends StandInTest {

    @Test
    public void nameAndTypedSchoolAreSaved() throws Exception {
        login();
        // The activity is built directly, not through navigation. Its fields fill in later, so
        // both the school and the name are waited for before any click.
        AcitvityPerosnalSetting setting = Robolectric.buildActivity(AcitvityPerosnalSetting.class).setup().get();
        waitFor(() -> "第一实验中学".equals(text(setting, R.id.tv_school)) && "李明".equals(text(setting, R.id.tv_name)));

        setting.findViewById(R.id.rl_name_root).performClick();
        waitFor(() -> setting.findViewById(R.id.edt_name) != null);
        ((EditText) setting.findViewById(R.id.edt_name)).setText("李小明");
        setting.findViewById(R.id.tv_headview_right).performClick();
        waitFor(() -> "姓名保存成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "李小明".equals(text(setting, R.id.tv_name)));

        setting.findViewById(R.id.rl_school_root).performClick();
        // The next started intent is reused to build the school activity, so it gets the same
        // extras the settings page sent.
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(FragmentSchoolSettingActivity.class.getName(), intent.getComponent().getClassName());
        FragmentSchoolSettingActivity school = Robolectric.buildActivity(FragmentSchoolSettingActivity.class, intent).setup().get();
        ((EditText) school.findViewById(R.id.edt_school_name)).setText("第二中学");
        school.findViewById(R.id.imgBtn_back).performClick();
        // The school is saved when the page is left, so the test waits for finishing before
        // checking.
        waitFor(school::isFinishing);

        // A new settings activity can only show the typed school if it was stored. The old
        // screen's text plays no part.
        AcitvityPerosnalSetting again = Robolectric.buildActivity(AcitvityPerosnalSetting.class).setup().get();
        waitFor(() -> "第二中学".equals(text(again, R.id.tv_school)));
    }

    @Test
    public void saveButtonSendsTheStudyInfoShown() throws Exception {
        login();
        AcitvityPerosnalSetting setting = Robolectric.buildActivity(AcitvityPerosnalSetting.class).setup().get();
        waitFor(() -> "第一实验中学".equals(text(setting, R.id.tv_school)));
        server.profile("10001", "schoolName", "第三中学"); // 别处改了学校, 这一页还显示原来的

        setting.findViewById(R.id.btn_confirm).performClick();
        // The server's school goes back to the first value only if the save sends what the page
        // shows, rather than what the server now holds.
        waitFor(() -> "第一实验中学".equals(server.profile("10001", "schoolName")));
    }

    @Test
    public void saveButtonSendsNothingWhileAFieldIsMissing() throws Exception {
        // Emptying the textbook id before login leaves one study field missing on the page.
        server.profile("10001", "textbookId", "");
        login();
        AcitvityPerosnalSetting setting = Robolectric.buildActivity(AcitvityPerosnalSetting.class).setup().get();
        waitFor(() -> "第一实验中学".equals(text(setting, R.id.tv_school)));
        server.profile("10001", "schoolName", "第三中学");

        setting.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "请选择考纲".equals(ShadowToast.getTextOfLatestToast()));
        // Waiting for app threads to stop gives any request a chance to reach the server. A server
        // that still holds the third value then shows that nothing was sent.
        waitFor(() -> !appThreadRunning());
        assertEquals("第三中学", server.profile("10001", "schoolName"));
    }
}
