/*
 * Checks the My Textbooks list reached from the store through tv_mygather. A book marked bought on
 * the server is shown with its progress, and clicking it starts ActivityTeachingDetail with that
 * book and type 2. The total is the same after the catalogue has been downloaded and imported.
 * With the server stopped, the page must survive the failed subject requests and fill in once the
 * server is back and the activity resumes.
 */
package com.dralenex.test.textbook;

import android.content.Intent;
import android.widget.RadioGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.presentation.ui.activities.ActivityTeachingDetail;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import static com.dralenex.test.home.Screen.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 我的教辅列出买过的教辅和完成进度(教学材料也算一题, 下载前后一样), 点开进入它的目录; 取不到科目时页面留着, 再回来时取到。 */
public class MyTextbooksTest extends TextbookTest {

    @Test
    public void myTextbooksListsTheBoughtBookAndOpensItsCatalogue() throws Exception {
        server.bought(PASSPORT, "tb1");
        DisplayActivity home = openStore();
        waitFor(() -> find(home, "七年级数学互动练习") != null);

        home.findViewById(R.id.tv_mygather).performClick();
        waitFor(() -> find(home, "完成  0/6") != null);
        clickItem(find(home, "完成  0/6"));

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityTeachingDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("tb1", ((TeachingTextBook) intent.getSerializableExtra("teachingTextBook")).getTextbookId());
        // TextbookPlayTest opens bought books with the same type, 2.
        assertEquals(2, intent.getIntExtra("type", 0));
    }

    @Test
    public void theQuestionTotalIsTheSameBeforeAndAfterTheDownload() throws Exception {
        server.bought(PASSPORT, "tb1");
        DisplayActivity home = openStore();
        waitFor(() -> find(home, "七年级数学互动练习") != null);
        home.findViewById(R.id.tv_mygather).performClick();
        waitFor(() -> find(home, "完成  0/6") != null); // 替身数的: 两章 4+2 题
        clickItem(find(home, "完成  0/6"));
        // Building the detail screen from the intent the list started gives it the same extras.
        ActivityTeachingDetail detail = Robolectric.buildActivity(ActivityTeachingDetail.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitForCatalogue(detail, "第一章 有理数", "0/4"); // 已下载、导入

        // A fresh home screen reads the list again after the import, and the total must still be
        // 6.
        DisplayActivity again = Robolectric.buildActivity(DisplayActivity.class).setup().get();
        ((RadioGroup) again.findViewById(R.id.rg_display_tabs)).check(R.id.rb_tab_teaching);
        waitFor(() -> find(again, "七年级数学互动练习") != null);
        again.findViewById(R.id.tv_mygather).performClick();
        waitFor(() -> find(again, "完成  0/6") != null); // 按导入的 chapter.js 算
    }

    @Test
    public void myTextbooksStandsWhenItsSubjectsFailAndLoadsThemLater() throws Exception {
        login();
        server.stop(); // 后端不通: 互动教辅和我的教辅都取不到科目, 科目没有缓存
        ActivityController<DisplayActivity> controller = Robolectric.buildActivity(DisplayActivity.class).setup();
        DisplayActivity home = controller.get();
        ((RadioGroup) home.findViewById(R.id.rg_display_tabs)).check(R.id.rb_tab_teaching);
        waitFor(() -> home.findViewById(R.id.tv_mygather) != null);
        home.findViewById(R.id.tv_mygather).performClick();
        // Waits for the app's background work to end, so the failed requests are over before the
        // server comes back.
        waitFor(() -> !appThreadRunning());

        // Restarted on the same port so the app's configured host still reaches it; the purchase
        // must be set again on the new instance.
        server = StubServer.start(server.getPort());
        server.bought(PASSPORT, "tb1");
        controller.pause().resume(); // 回到这一页时重新取科目
        waitFor(() -> find(home, "完成  0/6") != null);
    }
}
