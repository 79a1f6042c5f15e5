/*
 * Shared helpers for the interactive-textbook tests, run on a tall w360dp-h1280dp screen.
 * openStore and openDetail both log in first through the inherited login(). openStore then
 * switches the home screen to the textbook tab, while openDetail starts ActivityTeachingDetail
 * directly from a Robolectric-built intent. waitForCatalogue, popup and clickItem then check or
 * drive the screen by its visible text, and db reaches the application's DaoSession.
 */
package com.dralenex.test.textbook;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.StandInTest;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.home.Screen;
import com.dralenex.test.presentation.ui.activities.ActivityTeachingDetail;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static com.dralenex.test.home.Screen.find;
import static org.junit.Assert.assertNotNull;

/**
 * 互动教辅测试共用(高一些的屏幕, 列表能排下几项): 打开教辅标签、教辅详情, 在界面上按文字找控件。
 */
@Config(qualifiers = "w360dp-h1280dp")
abstract class TextbookTest extends StandInTest {

    /** seed.json 里的学生 */
    static final String PASSPORT = "10001";

    /** 登录后点首页的“互动教辅”标签。 */
    DisplayActivity openStore() throws Exception {
        // RadioGroup.check fires the group's change listener, so the tab switches just as it would
        // on a tap.
        DisplayActivity home = login();
        ((RadioGroup) home.findViewById(R.id.rg_display_tabs)).check(R.id.rb_tab_teaching);
        return home;
    }

    /** 像商城列表/我的教辅那样打开教辅详情(type 1 介绍, 2 目录)。 */
    ActivityTeachingDetail openDetail(String textbookId, int type) throws Exception {
        // Only login's side effect is needed here. The home activity it returns is dropped, and
        // the detail screen is built on its own.
        login();
        // Only textbookId is set on the book. Both extra keys must match the names the detail
        // activity looks up.
        TeachingTextBook book = new TeachingTextBook();
        book.setTextbookId(textbookId);
        Intent intent = new Intent().putExtra("teachingTextBook", book).putExtra("type", type);
        // setup() takes the activity through create, start and resume, so the returned screen is
        // already visible.
        return Robolectric.buildActivity(ActivityTeachingDetail.class, intent).setup().get();
    }

    /** 导入之后目录页的章节可以点开, 显示做题进度(如 "0/2")。 */
    void waitForCatalogue(ActivityTeachingDetail detail, String chapterName, String progress) throws Exception {
        // Passes only when find locates both texts at once. The progress string is matched
        // literally, so "0/2" and "0/3" are different conditions.
        waitFor(() -> find(detail, chapterName) != null && find(detail, progress) != null);
    }

    /** 打开后弹出的窗口。 */
    static PopupWindow popup() {
        // A null popup fails the test here with an assertion, not later as a NullPointerException
        // in the caller.
        PopupWindow popup = Screen.popup();
        assertNotNull(popup);
        return popup;
    }

    /** 点击这段文字所在的列表项。 */
    static void clickItem(View text) {
        // Climbs from the text to the ancestor whose parent is the RecyclerView, which is the list
        // item. The text must sit inside a RecyclerView, or the walk leaves the view tree and
        // throws.
        View item = text;
        while (!(item.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        // The click goes to the item, not the text, so the item's own click listener runs.
        item.performClick();
    }

    /**
     * Lets tests read the stored rows directly through the application's session.
     */
    static com.dralenex.greendao.gen.DaoSession db() {
        return SampleApplicationLike.getInstance().getDaoSession();
    }
}
