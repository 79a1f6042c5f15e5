/*
 * Opens the coins page after a login and checks the balance it shows and stores, along with the
 * size of its task and record lists.
 */
package com.dralenex.test.reward;

import static com.dralenex.test.me.Screens.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.exchangeshop.MCoinsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 我的金币: 服务器记的金币数, 任务和记录两个列表 */
public class MCoinsTest extends StandInTest {

    @Test
    public void coinsPageShowsTheServersBalance() throws Exception {
        login();
        // The local count is reset to 0 first, so reading 200 afterwards shows the page stored the
        // balance it fetched.
        SampleApplicationLike.setCoins(0);
        MCoinsActivity coins = Robolectric.buildActivity(MCoinsActivity.class).setup().get();
        waitFor(() -> "200金币".equals(text(coins, R.id.txtCoins)));
        assertEquals(200, SampleApplicationLike.getCoins());
        assertEquals(10, ((ListView) coins.findViewById(R.id.lvTask)).getAdapter().getCount());
        assertEquals(10, ((ListView) coins.findViewById(R.id.lvRecord)).getAdapter().getCount());
    }
}
