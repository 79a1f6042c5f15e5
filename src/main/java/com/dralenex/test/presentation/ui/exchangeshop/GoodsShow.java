/*
 * Builds and feeds one paged goods list for a single category. The constructor creates a
 * RecyclerView backed by a GoodsAdapter, and a scroll listener asks for the next page whenever the
 * view reaches its bottom. loadData fetches the first page, and goodsCallback appends each
 * successful page to the adapter. goodsData, lastGoodsData and pageNo form the paging state:
 * goodsData being null means a request is pending or nothing has loaded yet. setFocused and
 * setUnfocused pass follow changes through to the adapter by goods id.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.dralenex.test.domain.model.GoodsCategory;
import com.dralenex.test.domain.model.GoodsList;
import com.dralenex.test.presentation.ui.exchangeshop.gson.GsonParser;
import com.dralenex.test.presentation.ui.exchangeshop.net.NetEngine;
import com.dralenex.test.presentation.ui.exchangeshop.volley.BaseCallback;
import com.dralenex.test.presentation.util.UserInfoUtil;

/**
 * 展示商品
 */

public class GoodsShow {
    private Context context;
    private GoodsCategory.DataBean category;
    private GoodsAdapter goodsAdapter;
    private RecyclerView recyclerView;
    // 商品列表数据对象
    private GoodsList.DataBean goodsData;
    // 请求下一页前的商品列表数据对象
    private GoodsList.DataBean lastGoodsData;
    // 当前页码
    private int pageNo = 1;
    // 页显示最大数
    private int pageSize = 20;

    /**
     * The RecyclerView is created here, not inflated, so callers add the view from getRecyclerView
     * to their own layout.
     */
    public GoodsShow(Context context, GoodsCategory.DataBean category) {
        this.context = context;
        this.category = category;
        goodsAdapter = new GoodsAdapter(context);
        recyclerView = new RecyclerView(this.context);
        recyclerView.setAdapter(goodsAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerViewDecoration());
        recyclerView.setAdapter(goodsAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The view is at the bottom when the visible extent plus the scroll offset reaches
                // the total range. For example, 800 + 1200 >= 2000 is a bottom hit. The check can
                // fire repeatedly while scrolling there, which is why loadNextGoodsList guards on
                // goodsData.
                if ((recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset())
                        >= recyclerView.computeVerticalScrollRange()) {
                    MLog.e("滑动到最底部");
                    loadNextGoodsList();
                }
            }
        });
        recyclerView.setBackgroundColor(Color.WHITE);
    }

    /**
     * 设置关注商品
     *
     * @param focused 商品ID
     */
    public void setFocused(String focused) {
        if (goodsAdapter != null) {
            goodsAdapter.setFocused(focused);
        }
    }

    /**
     * 设置取消关注商品
     *
     * @param focused 商品ID
     */
    public void setUnfocused(String focused) {
        if (goodsAdapter != null) {
            goodsAdapter.setUnfocused(focused);
        }
    }

    /**
     * Gives an empty string rather than null when the category has no description, so it can be
     * used directly as a tab title.
     */
    public String getTitle() {
        return category.getDescription() == null ? "" : category.getDescription();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Only requests when nothing is loaded, so calling it again after the first page arrives
        // does nothing.
        if (goodsData == null) {
            NetEngine.execQueryGoods(UserInfoUtil.instance().getStudentPassportId(), category.getCategory(), pageNo, pageSize, goodsCallback);
        }
    }

    /**
     * 获取数据列表View
     *
     * @return View
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private BaseCallback<String> goodsCallback = new BaseCallback<String>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // On a failed next-page request this restores the previous page's data and lowers
            // pageNo again, so the next bottom hit retries the same page. A failed first page
            // leaves both fields null.
            if (goodsData == null && lastGoodsData != null) {
                goodsData = lastGoodsData;
                lastGoodsData = null;
                pageNo--;
            }
        }

        @Override
        public void onResponse(String s) {
            MLog.e("s = " + s);
            GoodsList goodsList = GsonParser.parserFromString(s, GoodsList.class);
            // A parse failure or an unsuccessful reply leaves goodsData unchanged and appends
            // nothing.
            if (goodsList != null && goodsList.isSuccess() && goodsList.getData() != null) {
                // Storing the page's data re-enables paging, since loadNextGoodsList reads
                // getTotalPage from it.
                goodsData = goodsList.getData();
                goodsAdapter.appendGoods(goodsList.getData().getRows());
            }
        }
    };

    /**
     * 加载下一页数据
     */
    private void loadNextGoodsList() {
        // Returns without a request while a page is in flight (goodsData is null) or before the
        // first page has loaded.
        if (category == null || goodsData == null) {
            MLog.e("有空值--退出");
            return;
        }

        int sum = goodsData.getTotalPage();
        // For example, with pageNo 3 and a total of 3 pages, 4 > 3 and no request is sent.
        if (pageNo + 1 > sum) {
            MLog.e("页码超出");
            return;
        } else {
            MLog.e("加载下一页");
        }
        // Clearing goodsData before the request makes further bottom hits return at the null check
        // until this page's response or error arrives. pageNo is raised before sending, so the
        // request asks for the new page.
        lastGoodsData = goodsData;
        goodsData = null;
        pageNo++;
        NetEngine.execQueryGoods(UserInfoUtil.instance().getStudentPassportId(), category.getCategory(), pageNo, pageSize, goodsCallback);
    }
}
