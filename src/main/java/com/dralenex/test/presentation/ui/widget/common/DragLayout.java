/*
 * Lets a child be dragged vertically with ViewDragHelper, keeping it inside this layout and fixed
 * horizontally. Touch events reach the helper through onInterceptTouchEvent and onTouchEvent. Each
 * new position is stored in mDragTop and passed to the UpdateCallBack set through stCallBack.
 * onLayout applies the stored top again after FrameLayout's normal layout, so a relayout keeps the
 * dragged position instead of snapping the child back. While mDragTop is -1 (never dragged), the
 * child stays where FrameLayout placed it.
 */
package com.dralenex.test.presentation.ui.widget.common;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 阅读题的答题区：子视图可上下拖动，拖动时通过 UpdateCallBack 通知位置，
 * 让上面的题干区域跟着变高变矮
 */
public class DragLayout extends FrameLayout {

    private ViewDragHelper mDragHelper;
    private UpdateCallBack mCallBack;
    //拖动后的位置，重新布局时保持
    private int mDragTop = -1;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 1.0f sensitivity keeps the helper's default touch slop.
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Any child may be captured. onTouchEvent only turns away a down event that falls
                // outside the first child.
                return true;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                // A nonzero range lets the helper treat vertical moves as drags, even when the
                // gesture starts over clickable children.
                return getHeight();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // 不拖出本布局，底部至少留出子视图的内边距
                int max = getHeight() - child.getPaddingTop() - child.getPaddingBottom();
                // Example: layout height 600 and child paddings 20 and 30 give a max of 550. A
                // requested top of -10 becomes 0, and a top of 700 becomes 550.
                return Math.max(0, Math.min(top, max));
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Returning the current left keeps every horizontal drag at zero.
                return child.getLeft();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // Kept so that onLayout can restore this top on the next layout pass.
                mDragTop = top;
                if (mCallBack != null) {
                    mCallBack.onViewPositionChanged(changedView, left, top, dx, dy);
                }
            }
        });
    }

    public void stCallBack(UpdateCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mDragTop >= 0 && getChildCount() > 0) {
            View child = getChildAt(0);
            // Shifts the child by the difference between the two tops. Example: FrameLayout placed
            // it at 0 and mDragTop is 200, so it moves down 200.
            child.offsetTopAndBottom(mDragTop - child.getTop());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides when a gesture becomes a drag and then takes it from the children.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 按在答题区外面时不接手，让下面的题干可以滚动
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getChildCount() > 0
                && !mDragHelper.isViewUnder(getChildAt(0), (int) event.getX(), (int) event.getY())) {
            // Returning false on the down event lets the touch go to views underneath, so they
            // keep their own scrolling.
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees every move
        // and the up event.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps redrawing, frame by frame, while the helper is still settling a view toward a
        // target position.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public interface UpdateCallBack {
        void onViewPositionChanged(View changedView, int left, int top, int dx, int dy);
    }
}
