/*
 * A GridView that measures itself to the height of all its rows, through a very large AT_MOST
 * height spec, so it grows to fit inside a list item instead of scrolling on its own.
 */
package com.dralenex.test.presentation.ui.widget.studentlesson;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 课程列表每行的星星格子：在列表项里展开全部行，不单独滚动
 */
public class StarGridView extends GridView {

    public StarGridView(Context context) {
        super(context);
    }

    public StarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, leaving the AT_MOST mode bits
        // intact.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
