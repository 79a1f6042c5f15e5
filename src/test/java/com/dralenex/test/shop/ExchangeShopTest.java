/*
 * Covers the exchange shop reached from the Me tab: buying a good, the too-few-coins state, and
 * following then unfollowing a presale good. openShop keeps the shop's ActivityController in
 * mShop, so a test can pause and resume the shop after a child screen finishes. Each child screen
 * is built from the intent the shop recorded, confirmed, and then checked to finish and start its
 * OK screen. row finds a list item by its txtName text in any RecyclerView using a given adapter
 * class, forcing a layout first so that rows exist.
 */
package com.dralenex.test.shop;

import static com.dralenex.test.home.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.exchangeshop.ExchangeActivity;
import com.dralenex.test.presentation.ui.exchangeshop.ExchangeListAdapter;
import com.dralenex.test.presentation.ui.exchangeshop.ExchangeOKActivity;
import com.dralenex.test.presentation.ui.exchangeshop.FocusActivity;
import com.dralenex.test.presentation.ui.exchangeshop.FocusOKActivity;
import com.dralenex.test.presentation.ui.exchangeshop.GoodsAdapter;
import com.dralenex.test.presentation.ui.exchangeshop.MainActivityExchangeShop;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 兑换商城: 用金币兑换商品, 金币不足, 关注预售商品和删除关注 */
public class ExchangeShopTest extends StandInTest {

    /**
     * Controller of the shop built by the latest openShop call, kept for lifecycle calls.
     */
    private ActivityController<MainActivityExchangeShop> mShop;

    @Test
    public void exchangeGoodShowsOrderAndNewBalance() throws Exception {
        MainActivityExchangeShop shop = openShop();
        ExchangeActivity exchange = openExchange(shop, "钢笔");
        // Confirm only becomes visible after the exchange page has loaded.
        waitFor(() -> exchange.findViewById(R.id.btnConfirm).getVisibility() == View.VISIBLE);
        assertEquals("李明  13800000000", text(exchange, R.id.txtNamePhone));
        exchange.findViewById(R.id.btnConfirm).performClick();
        waitFor(exchange::isFinishing);
        assertEquals(ExchangeOKActivity.class.getName(),
                shadowOf(exchange).getNextStartedActivity().getComponent().getClassName());

        // 回到商城: 金币和兑换记录都已更新
        mShop.pause().resume();
        waitFor(() -> "140金币".equals(text(shop, R.id.txtCoins)));
        showOrders(shop);
        waitFor(() -> row(shop, ExchangeListAdapter.class, "钢笔") != null);
        // The order row shows the 60 coins spent.
        assertEquals("60金币", ((TextView) row(shop, ExchangeListAdapter.class, "钢笔").findViewById(R.id.txtCoin)).getText().toString());
    }

    @Test
    public void tooFewCoinsDisablesConfirm() throws Exception {
        MainActivityExchangeShop shop = openShop();
        ExchangeActivity exchange = openExchange(shop, "钢笔");
        waitFor(() -> exchange.findViewById(R.id.btnConfirm).getVisibility() == View.VISIBLE);
        // 4 支钢笔 240 金币, 只有 200
        for (int i = 0; i < 3; i++) {
            exchange.findViewById(R.id.imgAdd).performClick();
        }
        Button confirm = (Button) exchange.findViewById(R.id.btnConfirm);
        assertEquals("240", text(exchange, R.id.txtCostCoins));
        assertEquals("金币不足", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
    }

    @Test
    public void followPresaleGoodThenDeleteFollow() throws Exception {
        MainActivityExchangeShop shop = openShop();
        ViewPager pager = (ViewPager) shop.findViewById(R.id.viewPager);
        // The presale good is on the second category page.
        pager.setCurrentItem(1);
        waitFor(() -> row(shop, GoodsAdapter.class, "精装英汉词典") != null);
        // On a presale good the btnFocus button opens the follow screen, while on a normal good it
        // opens the exchange page.
        row(shop, GoodsAdapter.class, "精装英汉词典").findViewById(R.id.btnFocus).performClick();
        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(FocusActivity.class.getName(), intent.getComponent().getClassName());
        FocusActivity focus = Robolectric.buildActivity(FocusActivity.class, intent).setup().get();
        focus.findViewById(R.id.btnConfirm).performClick();
        waitFor(focus::isFinishing);
        assertEquals(FocusOKActivity.class.getName(),
                shadowOf(focus).getNextStartedActivity().getComponent().getClassName());

        // 商城收到关注广播: 商品变成已关注, 兑换记录里多了这条关注
        waitFor(() -> "已关注".equals(((Button) row(shop, GoodsAdapter.class, "精装英汉词典").findViewById(R.id.btnFocus)).getText().toString()));
        showOrders(shop);
        waitFor(() -> row(shop, ExchangeListAdapter.class, "精装英汉词典") != null);

        row(shop, ExchangeListAdapter.class, "精装英汉词典").findViewById(R.id.btnDelete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The pager is moved back to the presale page before the button text is read again.
        pager.setCurrentItem(1);
        waitFor(() -> "关注".equals(((Button) row(shop, GoodsAdapter.class, "精装英汉词典").findViewById(R.id.btnFocus)).getText().toString()));

        // 重新打开商城, 关注记录已从服务端删除, 原有的那条还在
        MainActivityExchangeShop again = Robolectric.buildActivity(MainActivityExchangeShop.class).setup().get();
        waitFor(() -> ((ViewPager) again.findViewById(R.id.viewPager)).getAdapter() != null);
        showOrders(again);
        waitFor(() -> row(again, ExchangeListAdapter.class, "少儿科普读物") != null);
        assertNull(row(again, ExchangeListAdapter.class, "精装英汉词典"));
    }

    /** 登录后从“我”页的“兑换商城”打开商城, 等金币和第一个分类的商品出来 */
    private MainActivityExchangeShop openShop() throws Exception {
        DisplayActivity home = login();
        home.findViewById(R.id.rb_tab_me).performClick();
        waitFor(() -> home.findViewById(R.id.rl_exchangeshop) != null);
        home.findViewById(R.id.rl_exchangeshop).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Tapping the Me row may record more than one started activity, so intents are taken until
        // the shop's appears.
        while (!MainActivityExchangeShop.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(home).getNextStartedActivity();
        }
        mShop = Robolectric.buildActivity(MainActivityExchangeShop.class, intent).setup();
        MainActivityExchangeShop shop = mShop.get();
        // The shop is ready once the balance shows and the first category contains the pen.
        waitFor(() -> "200金币".equals(text(shop, R.id.txtCoins)) && row(shop, GoodsAdapter.class, "钢笔") != null);
        return shop;
    }

    private ExchangeActivity openExchange(MainActivityExchangeShop shop, String goods) {
        // assertNotNull fails the test if tapping the good started no screen.
        row(shop, GoodsAdapter.class, goods).findViewById(R.id.btnFocus).performClick();
        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(ExchangeActivity.class, intent).setup().get();
    }

    private static void showOrders(MainActivityExchangeShop shop) {
        ViewPager pager = (ViewPager) shop.findViewById(R.id.viewPager);
        // The orders list is the pager's last page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
    }

    /** 屏幕上 adapter 类型的列表里显示 name 的那一行 */
    private static View row(Activity activity, Class<?> adapter, String name) {
        List<RecyclerView> lists = new ArrayList<>();
        lists(activity.getWindow().getDecorView(), adapter, lists);
        for (RecyclerView list : lists) {
            // Each matching list is measured and laid out at a fixed 1000 × 3000 so its adapter
            // binds rows before children are read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 3000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                TextView txtName = (TextView) child.findViewById(R.id.txtName);
                // Rows without a txtName view are skipped. The first exact name match is returned,
                // or null after all lists are searched.
                if (txtName != null && name.equals(txtName.getText().toString())) {
                    return child;
                }
            }
        }
        return null;
    }

    private static void lists(View view, Class<?> adapter, List<RecyclerView> out) {
        // A matching RecyclerView is collected and not searched further; any other group is
        // searched depth first.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), adapter, out);
            }
        }
    }
}
