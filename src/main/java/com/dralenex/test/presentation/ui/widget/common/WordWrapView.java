/*
 * A LinearLayout that places its children left to right and wraps them into a new row when the
 * width runs out. onMeasure gives each child fixed padding, measures it, and runs the same
 * wrapping pass as onLayout to find the total height. onLayout repeats that pass to place each
 * child. Both passes put TEXT_MARGIN between children and MARGIN_VERTICAL between rows, and take a
 * row's bottom from the current child's height.
 */
package com.dralenex.test.presentation.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.dralenex.test.utils.DisplayUtil;

/**
 * 自动换行布局
 */
public class WordWrapView extends LinearLayout {
    //TAG标签的左右边距
    private static int PADDING_HOR;
    //TAG标签的上下边距
    private static int PADDING_VERTICAL;
    //TAG标签的内间距
    private static int TEXT_MARGIN;
    //TAG标签上下距离
    private static int MARGIN_VERTICAL;

    public WordWrapView(Context context) {
        super(context);
        init();
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The spacing fields are static, so each instance's init rewrites them for all instances,
     * using its own context.
     */
    private void init(){
        PADDING_HOR = DisplayUtil.dip2px(getContext(),20);
        PADDING_VERTICAL = DisplayUtil.dip2px(getContext(),4);
        TEXT_MARGIN = DisplayUtil.dip2px(getContext(),20);
        MARGIN_VERTICAL = DisplayUtil.dip2px(getContext(),12);
    }

    /**
     * 放置子元素的位置，根据子元素大小自动进行换行处理
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //child count
        int childCount = this.getChildCount();
        //auctual width
        int autualWidth = r-l;
        //行数，也是乘数，Y坐标的
        int row = 1;
        //定义一个起始横坐标
        int x = 0;
        //循环放置子元素
        for (int i = 0; i < childCount; i++) {
            //获取一个子元素
            View view = this.getChildAt(i);
            //测量子元素
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();

            //如果横坐标+view的宽度已经大于容器宽度，则乘数加1
            x += width;
            // With a 300 px width, a margin of 20 and child widths 100, 80 and 120, x reaches 100,
            // then 200, then 340. Because 340 exceeds 300, the third child starts row 2 and spans
            // 0 to 120.
            if(x > autualWidth){
                //换行，乘数加1
                row++;
                //换行后，新起点横坐标就是新view的宽度
                x = width;
            }
            // Row 1 ends at height, and row n ends at n*(height+MARGIN_VERTICAL)-MARGIN_VERTICAL;
            // with height 40 and margin 12, row 2 runs from 52 to 92.
            int y = row==1?row*height: row*(height+MARGIN_VERTICAL)-MARGIN_VERTICAL;

            // x now marks the child's right edge, so the child spans x-width to x.
            view.layout(x - width, y- height, x, y);
            //横坐标累加
            x += TEXT_MARGIN;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //行数，用于乘以Y坐标
        int row = 1;
        //定义一个起始横坐标
        int x = 0;
        // With no children this stays 0, and the measured height is 0.
        int y = 0;
        //得到分配的宽度
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);

        int actualWidth = specWidth ;


        //get child count
        int childCount = this.getChildCount();
        //put child position
        for (int index = 0; index < childCount ; index++) {
            //get one
            View child = this.getChildAt(index);
            //对child设置padding
            child.setPadding(PADDING_HOR, PADDING_VERTICAL, PADDING_HOR, PADDING_VERTICAL);
            //测量child
            measureChild(child,widthMeasureSpec,heightMeasureSpec);

            //每个child的宽度
            int width = child.getMeasuredWidth();
            //每个child的高度
            int height = child.getMeasuredHeight();

            Log.v("WordWrapView child",width+":"+height);

            //如果横坐标+view的宽度已经大于容器宽度，则加上换行
            x += width;
            if(x > actualWidth){
                //换行，乘数加1
                row++;
                //换行后，新起点横坐标就是新view的宽度
                x = width;
            }
            // y keeps only the row bottom of the latest child, and the last child's value becomes
            // the measured height.
            y = row==1?row*height: row*(height+MARGIN_VERTICAL)-MARGIN_VERTICAL;
            //横坐标累加
            x += TEXT_MARGIN;
        }

        // The width is always the full spec size, whatever the children need.
        x = specWidth;
        setMeasuredDimension(x, y);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();

        // Children are measured against the parent spec with 0 as the used space, so this view's
        // own padding and the children's margins are not subtracted.
        final int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, 0, lp.width);
        final int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, 0, lp.height);

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

}
