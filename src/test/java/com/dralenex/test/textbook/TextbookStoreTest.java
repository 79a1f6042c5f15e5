/*
 * Opens the textbook store tab and checks the listed books and the local cache tables filled by
 * separate requests. It then switches subject through the magic_indicator tabs and checks the
 * ViewPager's page and its content.
 */
package com.dralenex.test.textbook;

import android.support.v4.view.ViewPager;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;

import org.junit.Test;

import static com.dralenex.test.home.Screen.find;
import static org.junit.Assert.assertEquals;

/** 教辅商城列出教辅, banner、年级、科目存入本地缓存; 点科目标签换到那一科。 */
public class TextbookStoreTest extends TextbookTest {

    @Test
    public void storeListsTheTextbooksAndCachesItsLists() throws Exception {
        DisplayActivity home = openStore();

        // banner、年级、科目和列表是各自的请求, 列表先到时缓存可能还没写
        waitFor(() -> find(home, "七年级数学互动练习") != null && find(home, "八年级语文古诗词精练") != null
                && db().getListBannerDBDao().count() > 0 && db().getTeachingGradeDBDao().count() > 0
                && db().getTeachingSubjectDBDao().count() > 0);
        // Once all three tables are non-empty, exact counts are required: 2 banners, 3 grades and
        // 4 subjects.
        assertEquals(2, db().getListBannerDBDao().count());
        assertEquals(3, db().getTeachingGradeDBDao().count());
        assertEquals(4, db().getTeachingSubjectDBDao().count());
    }

    @Test
    public void aSubjectTabShowsThatSubject() throws Exception {
        DisplayActivity home = openStore();
        waitFor(() -> find(home, "七年级数学互动练习") != null);
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp_teaching);

        find(home.findViewById(R.id.magic_indicator), "英语").performClick();
        // The page title is read at once after the click, so the tab must move the pager
        // synchronously, while that subject's list is waited for.
        assertEquals("英语", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        waitFor(() -> find(home, "七年级英语入门") != null);
    }
}
