package com.dralenex.test.presentation.ui.widget.common.richtext.span;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.dralenex.test.presentation.ui.widget.common.richtext.callback.CreateViewUpdatePosition;

/**
 * 在文字里占一块透明的位置（宽高 dp），画出来时把位置报给 CreateViewUpdatePosition，
 * 调用方在这个位置上盖一个输入框 / 播放器。位置没变就不再报。
 */
abstract class ViewSpan extends ImageSpan {
    private final String mId;
    private final String mName;
    private final CreateViewUpdatePosition mUpdatePosition;
    private int mLastX = -1;
    private int mLastY = -1;

    ViewSpan(int widthDp, int heightDp, String id, String name, CreateViewUpdatePosition updatePosition) {
        super(blank(widthDp, heightDp), ALIGN_BASELINE);
        mId = id;
        mName = name;
        mUpdatePosition = updatePosition;
    }

    private static Drawable blank(int widthDp, int heightDp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        drawable.setBounds(0, 0, (int) (widthDp * density), (int) (heightDp * density));
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Rect bounds = getDrawable().getBounds();
        // 与父类一样按基线对齐：块的下边在基线上
        int left = (int) x;
        int blockTop = y - bounds.height();
        if (mUpdatePosition != null && (left != mLastX || blockTop != mLastY)) {
            mLastX = left;
            mLastY = blockTop;
            mUpdatePosition.updatePosition(getClass(), mId, mName, left, blockTop, bounds.width(), bounds.height());
        }
    }
}
