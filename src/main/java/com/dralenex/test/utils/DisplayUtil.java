/*
 * Screen helpers built on the context's display metrics: dp to px conversion, screen width, and
 * the height the navigation bar takes.
 */
package com.dralenex.test.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtil {

    /**
     * dp 转 px，四舍五入。
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values; 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）。
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 底部虚拟按键栏的高度：屏幕真实高度减去应用可用高度，没有虚拟按键时为 0。
     */
    public static int getBottomStatusHeight(Context context) {
        // getRealMetrics reports the full physical display, while getMetrics excludes system
        // decoration such as the navigation bar, so the difference is that bar's height.
        WindowManager windowManager = (WindowManager) context.getSystemService(Activity.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return realMetrics.heightPixels - metrics.heightPixels;
    }
}
