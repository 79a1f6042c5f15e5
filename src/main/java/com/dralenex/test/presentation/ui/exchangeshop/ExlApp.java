/*
 * Application base that, in onCreate, sets the log tag and builds the static DimensionHelper from
 * the design width and height that subclasses supply; the field stays null until onCreate runs.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.app.Application;

public abstract class ExlApp extends Application {

    public static DimensionHelper dimenHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        MLog.setTag(getLogTag());

        dimenHelper = new DimensionHelper(this, getDesignWidth(), getDesignHeight());
    }

    /**
     * 设计宽度
     */
    protected abstract int getDesignWidth();

    /**
     * 设计高度
     */
    protected abstract int getDesignHeight();

    /**
     * Log日志标签
     */
    protected abstract String getLogTag();

    public DimensionHelper getDimensionHelper() {
        return dimenHelper;
    }
}
