/*
 * The base class of the input, audio and video placeholders. It is an ImageSpan that draws a
 * transparent ColorDrawable sized from dp and aligned on the baseline. report turns a baseline
 * position into the block's top-left corner and passes the subclass type, id, name, position and
 * size to the callback. It remembers the last position it sent, so repeated calls with the same
 * position do nothing.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.span;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.dralenex.test.presentation.ui.widget.common.richtext.callback.CreateViewUpdatePosition;

/**
 * 在文字里占一块透明的位置（宽高 dp），把它在 TextView 里的位置报给 CreateViewUpdatePosition，
 * 调用方在这个位置上盖一个输入框 / 播放器。位置没变就不再报。
 */
public abstract class ViewSpan extends ImageSpan {
    private final String mId;
    private final String mName;
    private final CreateViewUpdatePosition mUpdatePosition;
    /**
     * Both start at -1, so the first report goes through unless x and top are also both -1.
     */
    private int mLastX = -1;
    private int mLastY = -1;

    ViewSpan(int widthDp, int heightDp, String id, String name, CreateViewUpdatePosition updatePosition) {
        super(blank(widthDp, heightDp), ALIGN_BASELINE);
        mId = id;
        mName = name;
        mUpdatePosition = updatePosition;
    }

    private static Drawable blank(int widthDp, int heightDp) {
        // Uses the system display density. Example: 60x28 dp at density 2 gives 120x56 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        drawable.setBounds(0, 0, (int) (widthDp * density), (int) (heightDp * density));
        return drawable;
    }

    /**
     * RichText 每次绘制前按排版算出位置调用这里；x、baseline 是在 TextView 里的坐标
     */
    public void report(int x, int baseline) {
        // The bounds are the pixel size that blank() fixed at construction.
        Rect bounds = getDrawable().getBounds();
        // 与父类一样按基线对齐：块的下边在基线上
        int top = baseline - bounds.height();
        // Example: a baseline of 300 and a block height of 56 give a top of 244. Without a
        // callback nothing is sent and the last position is not updated.
        if (mUpdatePosition != null && (x != mLastX || top != mLastY)) {
            mLastX = x;
            mLastY = top;
            mUpdatePosition.updatePosition(getClass(), mId, mName, x, top, bounds.width(), bounds.height());
        }
    }
}
