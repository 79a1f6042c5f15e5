/*
 * A 60 by 28 dp placeholder for one blank, with its id used as both id and name in position
 * reports. draw paints the transparent block and then a line along the baseline across its width,
 * so the blank stays visible when nothing covers it.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.span;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dralenex.test.presentation.ui.widget.common.richtext.callback.CreateViewUpdatePosition;

/**
 * 填空题的空：id 是空的序号（从 1 开始），填空题控件在报上来的位置放一个输入框。
 * 没有输入框盖住时（解析、只显示题干）画一条下划线。
 */
public class InputSpan1 extends ViewSpan {

    public InputSpan1(String id, CreateViewUpdatePosition updatePosition) {
        super(60, 28, id, id, updatePosition);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        // y is the baseline. The line uses the current text paint, so it takes the text's color.
        canvas.drawLine(x, y, x + getDrawable().getBounds().width(), y, paint);
    }
}
