/*
 * An ImageSpan subclass that adds nothing. It passes the drawable and the vertical alignment
 * straight to ImageSpan.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.span;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 题目里的普通图片
 */
public class StickerSpan extends ImageSpan {

    public StickerSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
