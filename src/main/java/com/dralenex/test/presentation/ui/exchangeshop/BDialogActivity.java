/*
 * Provides an abstract plain Activity shown as a sized, positioned window. onCreate sets the
 * subclass layout, calls init, and then applies the subclass's width, height and gravity to the
 * window. Because the window attributes are applied after init, values prepared in init can be
 * returned by getWindowWidth and getWindowHeight.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

public abstract class BDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(getContentLayoutResID());
        init();
        setWindowAttr();
    }

    /**
     * 获得xml的id
     */
    protected abstract int getContentLayoutResID();

    /**
     * 初始化数据
     */
    protected abstract void init();

    /**
     * 设置Activity的宽度
     *
     * @return 若为0，则不导致任何变化
     */
    protected abstract int getWindowWidth();

    /**
     * 设置Activity的高度
     *
     * @return 若为0，则不导致任何变化
     */
    protected abstract int getWindowHeight();

    /**
     * 设置Activity的位置
     *
     * @return 参考 {@link android.view.Gravity}
     */
    protected abstract int getWindowNear();

    /**
     * Only a positive width or height overwrites the current attribute; 0 or a negative value
     * keeps the existing size. For example, width 600 with height 0 changes only the width.
     * Gravity from getWindowNear is always applied.
     */
    private void setWindowAttr() {
        // 修改主界面宽高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        int width = getWindowWidth();
        if (width > 0) {
            p.width = width;
        }
        int height = getWindowHeight();
        if (height > 0) {
            p.height = height;
        }
        getWindow().setAttributes(p);

        // 设置位置
        getWindow().setGravity(getWindowNear());
    }
}
