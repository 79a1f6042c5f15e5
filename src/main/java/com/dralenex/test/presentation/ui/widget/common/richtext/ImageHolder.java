/*
 * A mutable record for one rich-text image: its source string, fixed at construction, and a
 * display width and height in pixels. Both sizes start at 0 until RichText fills them in.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext;

/**
 * 富文本里一张图片的信息：地址和显示的宽高（像素）。
 * ImageFixCallback.onFix 可以改宽高，RichText 按改后的宽高显示。
 */
public class ImageHolder {
    private final String mSource;
    /**
     * Before calling the fix callback, RichText sets these two sizes from the loaded image.
     * Afterwards it reads back whatever values the callback left.
     */
    private int mWidth;
    private int mHeight;

    public ImageHolder(String source) {
        mSource = source;
    }

    public String getSource() {
        return mSource;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }
}
