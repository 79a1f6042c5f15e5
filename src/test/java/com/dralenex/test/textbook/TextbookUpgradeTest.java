package com.dralenex.test.textbook;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.util.PaperDBUtil;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.presentation.ui.activities.ActivityTeachingDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.dralenex.test.home.Screen.find;
import static org.junit.Assert.assertEquals;

/** 服务器发布了已买教辅的新版本, 详情页提示升级, 确认后重新下载导入新版本, 不再扣金币。 */
public class TextbookUpgradeTest extends TextbookTest {

    @Test
    public void aNewerVersionOnTheServerIsOfferedAndImportedFree() throws Exception {
        // Type 1 opens the introduction tab, where the price and the buy button are.
        ActivityTeachingDetail detail = openDetail("tb1", 1);
        // Once the price text appears, the book's details have loaded.
        waitFor(() -> find(detail, "30金币") != null);
        detail.findViewById(R.id.rl_buy).performClick();
        // The confirm button lives in the popup's content view, not in the activity.
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        // The null check comes first because the question info does not exist until the download
        // has started storing it.
        waitFor(() -> PaperDBUtil.queryQuestionInfoByTextkBookId("tb1") != null
                && PaperDBUtil.queryQuestionInfoByTextkBookId("tb1").isFinishUpdateAll());
        // This balance is asserted again at the end, which proves the upgrade cost nothing.
        assertEquals(170, server.coins(PASSPORT));

        // Three question ids under the new chapter give the catalogue progress "0/3" checked
        // below.
        server.publishTextbookVersion("tb1", 2, "第三章 一元一次方程", "tq1", "tq2", "q1");
        TeachingTextBook book = new TeachingTextBook();
        book.setTextbookId("tb1");
        // Built directly, so login is not run again as it would be in openDetail.
        ActivityTeachingDetail again = Robolectric.buildActivity(ActivityTeachingDetail.class,
                new Intent().putExtra("teachingTextBook", book).putExtra("type", 1)).setup().get();
        View upgrade = again.findViewById(R.id.tv_headview_right);
        waitFor(upgrade::isShown);
        upgrade.performClick();
        // The upgrade dialog's confirm button is tvSure, not btn_confirm.
        popup().getContentView().findViewById(R.id.tvSure).performClick();

        // The success toast marks the end of the import. After it, the stored version must be 2
        // and the upgrade button hidden.
        waitFor(() -> "教辅升级成功！快来看看新内容吧！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, PaperDBUtil.queryQuestionInfoByTextkBookId("tb1").getVersion());
        assertEquals(View.GONE, upgrade.getVisibility());
        ((TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 is the catalogue.
        waitForCatalogue(again, "第三章 一元一次方程", "0/3");
        assertEquals(170, server.coins(PASSPORT));
    }
}
