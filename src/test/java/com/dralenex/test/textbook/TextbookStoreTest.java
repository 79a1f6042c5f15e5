package com.dralenex.test.textbook;

import com.dralenex.test.presentation.ui.activities.DisplayActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** 工作30: 教辅商城列出教辅, banner、年级、科目存入本地缓存。 */
public class TextbookStoreTest extends TextbookTest {

    @Test
    public void storeListsTheTextbooksAndCachesItsLists() throws Exception {
        DisplayActivity home = openStore();

        // banner、年级、科目和列表是各自的请求, 列表先到时缓存可能还没写
        waitFor(() -> find(home, "七年级数学互动练习") != null && find(home, "八年级语文古诗词精练") != null
                && db().getListBannerDBDao().count() > 0 && db().getTeachingGradeDBDao().count() > 0
                && db().getTeachingSubjectDBDao().count() > 0);
        assertEquals(2, db().getListBannerDBDao().count());
        assertEquals(3, db().getTeachingGradeDBDao().count());
        assertEquals(4, db().getTeachingSubjectDBDao().count());
    }
}
