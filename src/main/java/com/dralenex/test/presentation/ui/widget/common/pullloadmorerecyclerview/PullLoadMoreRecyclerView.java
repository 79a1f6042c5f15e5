/*
 * A vertical LinearLayout that holds a SwipeRefreshLayout wrapping a RecyclerView, both built in
 * code. Pulling down calls the listener's onRefresh, and scrolling down until the last item is
 * visible calls onLoadMore. Both calls set isLoading, which blocks any further refresh or
 * load-more until the caller invokes setPullLoadMoreCompleted. That method also stops the refresh
 * spinner. Load-more fires only when a LinearLayoutManager is set, for example through
 * setLinearLayout.
 */
package com.dralenex.test.presentation.ui.widget.common.pullloadmorerecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralenex.test.R;

/**
 * 下拉刷新、上拉加载更多的列表：SwipeRefreshLayout 包一个 RecyclerView，
 * 滚到最后一项时通知 onLoadMore，加载结束后调用 setPullLoadMoreCompleted
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private PullLoadMoreListener mPullLoadMoreListener;
    /**
     * Controls load-more only. Pull-to-refresh is switched on and off through the
     * SwipeRefreshLayout's enabled flag in setPullRefreshEnable.
     */
    private boolean pushRefreshEnable = true;
    //是否正在加载
    private boolean isLoading;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_3392e1);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // Both views fill their parent, so the list takes the whole area of this layout.
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPullLoadMoreListener != null && !isLoading) {
                    isLoading = true;
                    mPullLoadMoreListener.onRefresh();
                } else {
                    // With no listener, or with a load still running, the spinner started by the
                    // gesture is stopped at once. Otherwise it would keep spinning with nothing to
                    // end it.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // Only downward scrolls (dy > 0) count. This check skips scrolling back toward the top,
        // layout passes with no movement, disabled load-more, a load already running and a missing
        // listener.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 向上滑到最后一项时加载下一页
                if (dy <= 0 || !pushRefreshEnable || isLoading || mPullLoadMoreListener == null) {
                    return;
                }
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    // Example: with 20 items, a last visible position of 19 passes, since 19 >=
                    // 19. In an empty list the position is RecyclerView.NO_POSITION (-1), which
                    // also passes, because -1 >= -1.
                    if (last >= manager.getItemCount() - 1) {
                        // Set before the callback, so scroll events that arrive during the load do
                        // not call onLoadMore again.
                        isLoading = true;
                        mPullLoadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Needed before load-more can trigger, because the scroll listener only handles
     * LinearLayoutManager.
     */
    public void setLinearLayout() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    /**
     * Disabling this stops the pull gesture only. Load-more keeps working.
     */
    public void setPullRefreshEnable(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mPullLoadMoreListener = listener;
    }

    /**
     * 刷新或加载更多结束
     */
    public void setPullLoadMoreCompleted() {
        // Must be called after every onRefresh or onLoadMore, whether it succeeds or fails.
        // Otherwise isLoading stays true and neither callback fires again.
        isLoading = false;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
