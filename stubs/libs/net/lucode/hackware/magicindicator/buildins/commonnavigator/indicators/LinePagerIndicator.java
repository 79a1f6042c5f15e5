// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a simplified tab strip: a line under the current title that follows the page scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** 线和标题文字一样宽 */
    public static final int MODE_WRAP_CONTENT = 1;

    /**
     * This stub defaults to wrap-content, while the library defaults to match-edge, a line as wide
     * as the whole title.
     */
    private int mMode = MODE_WRAP_CONTENT;
    private final float mLineHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> mColors = new ArrayList<>();
    private List<View> mTitleViews = new ArrayList<>();
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void setTitleViews(List<View> titleViews) {
        mTitleViews = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mPositionOffset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleViews.isEmpty() || mPosition < 0 || mPosition >= mTitleViews.size()) {
            return;
        }
        float[] current = lineEdges(mTitleViews.get(mPosition));
        float[] next = mPosition + 1 < mTitleViews.size() ? lineEdges(mTitleViews.get(mPosition + 1)) : current;
        float left = current[0] + (next[0] - current[0]) * mPositionOffset;
        float right = current[1] + (next[1] - current[1]) * mPositionOffset;
        if (!mColors.isEmpty()) {
            // The library blends the current and next colours by the scroll offset, while this
            // stub keeps the current position's colour.
            mPaint.setColor(mColors.get(mPosition % mColors.size()));
        }
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }

    /**
     * Left and right of the line under one title, by mode.
     */
    private float[] lineEdges(View title) {
        float center = (title.getLeft() + title.getRight()) / 2f;
        float width;
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView textView = (TextView) title;
            width = textView.getPaint().measureText(textView.getText().toString());
        } else {
            width = title.getWidth();
        }
        return new float[]{center - width / 2, center + width / 2};
    }
}
