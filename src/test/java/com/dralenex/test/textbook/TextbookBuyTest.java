/*
 * Opens the detail screen for a book, clicks the buy row and works the popup returned by popup().
 * For tb1, priced at 30 coins with 200 held, confirming should leave 170 coins on the server and
 * put two chapters with six questions in the local database. For tb3, priced at 500, the popup
 * shows the insufficient-funds panel and nothing is charged or downloaded.
 */
package com.dralenex.test.textbook;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.PopupWindow;

import com.dralenex.greendao.gen.ChapterDBDao;
import com.dralenex.greendao.gen.QuestionDBDao;
import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.presentation.ui.activities.ActivityTeachingDetail;

import org.junit.Test;

import static com.dralenex.test.home.Screen.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** 在教辅详情用金币买下教辅, 下载、解压、导入后目录列出章节。 */
public class TextbookBuyTest extends TextbookTest {

    @Test
    public void buyingDownloadsAndImportsTheChaptersTheCatalogueThenLists() throws Exception {
        ActivityTeachingDetail detail = openDetail("tb1", 1);
        // The price and the coin balance arrive separately, so the test waits for both before
        // buying.
        waitFor(() -> find(detail, "30金币") != null && SampleApplicationLike.getCoins() == 200);

        detail.findViewById(R.id.rl_buy).performClick();
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitForCatalogue(detail, "第二章 整式的加减", "0/2");

        assertEquals(170, server.coins(PASSPORT));
        assertEquals(2, db().getChapterDBDao().queryBuilder().where(ChapterDBDao.Properties.TextbookId.eq("tb1")).count());
        assertEquals(6, db().getQuestionDBDao().queryBuilder().where(QuestionDBDao.Properties.PaperId.eq("tb1")).count());
    }

    @Test
    public void tooFewCoinsShowsTheTipAndBuysNothing() throws Exception {
        ActivityTeachingDetail detail = openDetail("tb3", 1);
        waitFor(() -> find(detail, "500金币") != null && SampleApplicationLike.getCoins() == 200);

        detail.findViewById(R.id.rl_buy).performClick();
        PopupWindow popup = popup();
        View notice = popup.getContentView().findViewById(R.id.rl_notSufficientFunds);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertNotNull(find(notice, "500金币"));
        notice.findViewById(R.id.btn_back).performClick();
        assertFalse(popup.isShowing());

        assertEquals(200, server.coins(PASSPORT));
        // Download records are keyed by the passport followed by the textbook id, so no record for
        // tb3 means nothing was downloaded.
        assertNull(db().getDownloadTextbookDao().load(PASSPORT + "tb3"));
    }
}
