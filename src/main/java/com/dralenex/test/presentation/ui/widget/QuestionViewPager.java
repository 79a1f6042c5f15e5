/*
 * A ViewPager for question pages that jumps between pages without animation and can block
 * horizontal swiping in either direction. Two direction flags gate drags. onInterceptTouchEvent
 * takes over a blocked horizontal drag and onTouchEvent swallows it, while allowed drags reach the
 * ViewPager and notify the SrollLeftOrRight listener. Both touch methods share the beforeX/beforeY
 * baseline, which each ACTION_DOWN resets. Page selection, whether by swipe, nextPage or lastPage,
 * is forwarded to the ViewPagerPageChangeCallBack when one is set.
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

public class QuestionViewPager extends ViewPager {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private ViewPagerPageChangeCallBack viewPagerPageChangeCallBack;
    private boolean scrollble = false;
    /**
     * Both direction flags start false, so every horizontal drag is blocked until the matching
     * setter enables it.
     */
    private boolean isSrollToLeft = false;
    private boolean isSrollToRight = false;

    public QuestionViewPager(Context context) {
        this(context, null);
    }

    public QuestionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {

        layoutInflater = LayoutInflater.from(mContext);
        layoutInflater.inflate(R.layout.view_viewpager, this, true);
        // Only onPageSelected does work: it forwards the index to the callback between the trace
        // engine's enter and exit calls, and it skips a null callback.
        this.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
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

    /**
     * Hides ViewPager's one-argument setCurrentItem, so every jump, including those from nextPage
     * and lastPage, skips the smooth-scroll animation.
     */
    public void setCurrentItem(int position) {
        super.setCurrentItem(position, false);
    }

    public void setAdapter(QuestionAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void nextPage() {
        int currentPage = getCurrentItem();
        // Stops at the adapter's last index: with 5 pages, page 4 stays put while page 2 goes to
        // 3.
        if (currentPage != getAdapter().getCount() - 1)
            setCurrentItem(++currentPage);
    }

    public void lastPage() {
        int currentPage = getCurrentItem();
        // Index 0 is the lower bound, so this never moves before the first page.
        if (currentPage != 0)
            setCurrentItem(--currentPage);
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

    public boolean isSrollToLeft() {
        return isSrollToLeft;
    }

    public void setSrollToLeft(boolean srollToLeft) {
        isSrollToLeft = srollToLeft;
    }

    public boolean isSrollToRight() {
        return isSrollToRight;
    }

    public void setSrollToRight(boolean srollToRight) {
        isSrollToRight = srollToRight;
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    /**
     * The last touch point seen by either touch method; horizontal and vertical deltas are
     * measured from it.
     */
    private float beforeX;
    private float beforeY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float motionValue = ev.getX() - beforeX;
                float motionValueY = ev.getY() - beforeY;

                if (Math.abs(motionValue) > Math.abs(motionValueY)) {
                    // Swallow horizontal drags toward a blocked direction
                    if (motionValue < 0 && !isSrollToLeft) {
                        // Returning true without calling super consumes the move, so the ViewPager
                        // never scrolls for it. The baseline is left alone, so the next move is
                        // judged against the same point.
                        return true;
                    } else if (motionValue > 0 && !isSrollToRight) {
                        return true;
                    } else {
                        beforeX = ev.getX();
                        beforeY = ev.getY();
                    }
                    break;
                }
                beforeX = ev.getX();
                beforeY = ev.getY();
                break;
            case MotionEvent.ACTION_DOWN:
                beforeX = ev.getX();
                beforeY = ev.getY();
                break;
            default:
                break;
        }
        // Down events, allowed drags and moves with more vertical than horizontal travel fall
        // through to ViewPager's own handling.
        return super.onTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float motionValue = ev.getX() - beforeX;
                float motionValueY = ev.getY() - beforeY;

                // Only moves with more horizontal than vertical travel are tested; dx -30 with dy
                // 10 counts as a leftward drag.
                if (Math.abs(motionValue) > Math.abs(motionValueY)) {
                    if (motionValue < 0) {
                        if (isSrollToLeft) {
                            if (srollLeftOrRight != null) {
                                // Fires on every allowed leftward move event, not once per
                                // gesture, and passes (false, true); allowed rightward moves pass
                                // (true, false).
                                srollLeftOrRight.sroll(false, true);
                            }
                        } else {
                            // Intercepting takes the gesture from child views, and later moves
                            // arrive at onTouchEvent, which swallows them by the same direction
                            // test. The baseline is not updated on this path.
                            return true;
                        }
                    } else {
                        if (isSrollToRight) {
                            if (srollLeftOrRight != null) {
                                srollLeftOrRight.sroll(true, false);
                            }
                        } else {
                            return true;
                        }
                    }
                }
                // Reached by allowed horizontal moves and by vertical-dominant ones, so the
                // baseline follows each such event.
                beforeX = ev.getX();
                beforeY = ev.getY();
                break;
            case MotionEvent.ACTION_DOWN:
                beforeX = ev.getX();
                beforeY = ev.getY();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public SrollLeftOrRight getSrollLeftOrRight() {
        return srollLeftOrRight;
    }

    public void setSrollLeftOrRight(SrollLeftOrRight srollLeftOrRight) {
        this.srollLeftOrRight = srollLeftOrRight;
    }

    private SrollLeftOrRight srollLeftOrRight;

    public interface SrollLeftOrRight {
        void sroll(boolean isOnLeft, boolean isonRight);
    }
}
