/*
 * A GridView that measures itself to the full height of all its rows. It does this by replacing
 * the height spec with a very large AT_MOST spec, leaving scrolling to an enclosing container.
 */
package com.dralenex.test.presentation.ui.widget.studentlesson;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 关卡格子：放在 ScrollView 里，高度按全部关卡展开，自身不滚动
 */
public class LevelGridView extends GridView {

    public LevelGridView(Context context) {
        super(context);
    }

    public LevelGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size lets the grid measure every row
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec, so the two mode bits keep
        // AT_MOST.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
