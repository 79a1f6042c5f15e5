/*
 * Draws a light grey 2-pixel divider under every list item: getItemOffsets reserves a gap below
 * each child and onDraw fills that same gap, so both rely on the same LINE_HEIGHT.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表条目之间的分割线
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private static final int LINE_HEIGHT = 2;
    private Paint mPaint;

    public RecyclerViewDecoration() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#e5e5e5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, LINE_HEIGHT);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line runs from the list's left padding to its width minus the right padding,
            // starting at the child's bottom edge.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + LINE_HEIGHT, mPaint);
        }
    }
}
