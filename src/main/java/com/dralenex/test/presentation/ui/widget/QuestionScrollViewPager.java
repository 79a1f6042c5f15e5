/*
 * A ViewPager for question pages where swiping with a finger is off by default. Pages change
 * through nextPage, lastPage or setCurrentItem, and each page selection is forwarded to an
 * optional ViewPagerPageChangeCallBack. Calling setScrollble(true) turns touch paging back on.
 */
package com.dralenex.test.presentation.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.adapter.QuestionAdapter;
import com.dralenex.test.presentation.ui.callBack.ViewPagerPageChangeCallBack;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class QuestionScrollViewPager extends ViewPager {
    private Context mContext;
    private LayoutInflater layoutInflater;

    private ViewPagerPageChangeCallBack viewPagerPageChangeCallBack;

    /**
     * 是否允许滑动
     */
    private boolean scrollble = false;

    public QuestionScrollViewPager(Context context) {
        this(context, null);
    }

    public QuestionScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        layoutInflater = LayoutInflater.from(mContext);
        layoutInflater.inflate(R.layout.view_viewpager, this, true);
        // setOnPageChangeListener replaces any listener set earlier through the same method; only
        // onPageSelected does anything here.
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Without a callback, a page selection does nothing beyond the tracing calls.
                if (viewPagerPageChangeCallBack != null) {
                    viewPagerPageChangeCallBack.onPageSelected(position);
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    public void setAdapter(QuestionAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void nextPage() {
        int curPage = getCurrentItem();
        // Needs an adapter to be set first. With 5 pages and the current page at 4, this returns
        // without moving.
        if (curPage == getAdapter().getCount() - 1) {
            return;
        }
        setCurrentItem(++curPage);
    }

    public void lastPage() {
        int curPage = getCurrentItem();
        // Already on the first page, so there is no earlier page to move to.
        if (curPage == 0) {
            return;
        }
        setCurrentItem(--curPage);
    }

    public int getCurrentPage() {
        return getCurrentItem();
    }

    public ViewPagerPageChangeCallBack getViewPagerPageChangeCallBack() {
        return viewPagerPageChangeCallBack;
    }

    public void setViewPagerPageChangeCallBack(ViewPagerPageChangeCallBack viewPagerPageChangeCallBack) {
        this.viewPagerPageChangeCallBack = viewPagerPageChangeCallBack;
    }

    public boolean isScrollble() {
        return scrollble;
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While scrolling is off, both touch methods return false, so the pager neither intercepts
        // nor consumes drags and the pages' own children still receive touches.
        if (!scrollble) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollble) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
