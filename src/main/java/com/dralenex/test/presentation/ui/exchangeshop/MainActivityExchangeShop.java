/*
 * Builds the exchange shop screen: a ViewPager with one page per goods category plus a final page
 * of exchange records, tabs bound to that pager, and a coin count at the top. onCreate asks the
 * server for categories, and categoryCallback turns each category into a GoodsShow, installs
 * ShopPagerAdapter and loads the first page; later pages load when they are selected. onResume
 * shows the cached coin count, queries the live one, and reloads the records through
 * ordersCallback into exchangeListAdapter. Focus and unfocus broadcasts pass the good to every
 * GoodsShow and reload the records; the receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.domain.model.GoodsCategory;
import com.dralenex.test.domain.model.Orders;
import com.dralenex.test.presentation.ui.exchangeshop.gson.GsonParser;
import com.dralenex.test.presentation.ui.exchangeshop.net.NetEngine;
import com.dralenex.test.presentation.ui.exchangeshop.volley.BaseCallback;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换商城: 每个商品分类一页(GoodsShow), 最后一页是兑换记录; 顶部显示金币数
 */
public class MainActivityExchangeShop extends BActivity {

    /**
     * Broadcast actions the receiver listens for; the affected good travels in the string extra
     * "good".
     */
    public static final String ACTION_FOCUSED_GOOD = "com.dralenex.action.FOCUSED_GOOD";
    public static final String ACTION_UNFOCUSED_GOOD = "com.dralenex.action.UNFOCUSED_GOOD";

    private TextView txtCoins;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RecyclerView recyclerOrders;
    private ExchangeListAdapter exchangeListAdapter;
    /**
     * Filled once, in category order, when the category request succeeds; the receiver, the page
     * listener and ShopPagerAdapter all index into it, and the adapter's page count follows its
     * size.
     */
    private List<GoodsShow> goodsShows = new ArrayList<>();

    /**
     * 关注/取消关注后刷新商品状态和兑换记录
     */
    private BroadcastReceiver goodsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String good = intent.getStringExtra("good");
            for (GoodsShow goodsShow : goodsShows) {
                // The filter admits only these two actions, so anything that is not the focus
                // action is handled as an unfocus.
                if (ACTION_FOCUSED_GOOD.equals(intent.getAction())) {
                    goodsShow.setFocused(good);
                } else {
                    goodsShow.setUnfocused(good);
                }
            }
            loadOrders();
        }
    };

    @Override
    protected View buildActionBar() {
        TitleView titleView = new TitleView(this);
        titleView.setTxtTitle(getString(R.string.title_exchange_shop));
        return titleView.getRootView();
    }

    @Override
    protected int onCreateLayout() {
        return R.layout.activity_main_exchange_shop;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtCoins = (TextView) findViewById(R.id.txtCoins);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        loadingView = (LoadingView) findViewById(R.id.loadingView);

        exchangeListAdapter = new ExchangeListAdapter(this);
        // The record list is built in code, not taken from the layout; ShopPagerAdapter hands out
        // this same view as the last page.
        recyclerOrders = new RecyclerView(this);
        recyclerOrders.setLayoutManager(new LinearLayoutManager(this));
        recyclerOrders.addItemDecoration(new RecyclerViewDecoration());
        recyclerOrders.setAdapter(exchangeListAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 商品页第一次显示时才加载
                if (position < goodsShows.size()) {
                    // Reached only for category pages; the final position, equal to
                    // goodsShows.size(), is the record page and has no GoodsShow.
                    goodsShows.get(position).loadData();
                }
            }
        });

        IntentFilter filter = new IntentFilter(ACTION_FOCUSED_GOOD);
        filter.addAction(ACTION_UNFOCUSED_GOOD);
        registerReceiver(goodsReceiver, filter);

        showProgress();
        NetEngine.execGoodsCategory(categoryCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 兑换后回到这里, 金币和兑换记录都要更新
        txtCoins.setText(getString(R.string.format_coins, String.valueOf(SampleApplicationLike.getCoins())));
        NetEngine.execQueryInfo(UserInfoUtil.instance().getStudentPassportId(), new CoinsCallback(txtCoins));
        // onResume also runs right after onCreate, so this is where the record page gets its first
        // load.
        loadOrders();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(goodsReceiver);
        super.onDestroy();
    }

    private void loadOrders() {
        NetEngine.execQueryOrders(UserInfoUtil.instance().getStudentPassportId(), ordersCallback);
    }

    private BaseCallback<String> categoryCallback = new BaseCallback<String>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            showError("网络错误", null);
        }

        @Override
        public void onResponse(String s) {
            GoodsCategory category = GsonParser.parserFromString(s, GoodsCategory.class);
            // A null parse result and a response not marked successful both end in the same error
            // message.
            if (category == null || !category.isSuccess()) {
                showError("服务器返回数据有误", null);
            } else if (category.getData() == null || category.getData().isEmpty()) {
                showNodata();
            } else {
                hideProgress();
                for (GoodsCategory.DataBean bean : category.getData()) {
                    goodsShows.add(new GoodsShow(MainActivityExchangeShop.this, bean));
                }
                // The adapter is installed only after goodsShows is complete, because getCount and
                // instantiateItem read its size.
                viewPager.setAdapter(new ShopPagerAdapter());
                tabLayout.setupWithViewPager(viewPager);
                // Setting the adapter shows page 0 without an onPageSelected event, so the first
                // category is loaded here; the list is known to be non-empty at this point.
                goodsShows.get(0).loadData();
            }
        }
    };

    private BaseCallback<String> ordersCallback = new BaseCallback<String>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
        }

        @Override
        public void onResponse(String s) {
            // Only a successful response with data replaces the records; any other outcome,
            // including a request error, leaves the list as it was.
            Orders orders = GsonParser.parserFromString(s, Orders.class);
            if (orders != null && orders.isSuccess() && orders.getData() != null) {
                exchangeListAdapter.setOrders(orders.getData());
            }
        }
    };

    /**
     * 商品分类页 + 兑换记录页
     */
    private class ShopPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per category plus the record page: three categories give four pages,
            // positions 0 to 2 for goods and 3 for records.
            return goodsShows.size() + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page views are owned by goodsShows and recyclerOrders and only attached here, so
            // the view itself serves as the page key and can be added again after destroyItem
            // removes it.
            View view = position < goodsShows.size() ? goodsShows.get(position).getRecyclerView() : recyclerOrders;
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position < goodsShows.size() ? goodsShows.get(position).getTitle() : getString(R.string.label_exchange_record);
        }
    }
}
