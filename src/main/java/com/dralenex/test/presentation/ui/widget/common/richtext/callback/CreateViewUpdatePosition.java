/*
 * Single-method callback taking a view class, identifiers, a type code and placement values.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.callback;

public interface CreateViewUpdatePosition {

    /**
     * 视图已经加载成功，这时再刷新产生的位置，顺便生成视图
     */
    void updatePosition(Class viewClass, String id, String path, int type, int position,
        int length, int height);
}
