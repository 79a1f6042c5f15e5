/*
 * Tracks whether any of the app's activities is visible by counting started minus stopped
 * callbacks. init must run with the Application before get() returns non-null, and the other
 * lifecycle callbacks do nothing.
 */
package com.dralenex.test.presentation.ui.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用是否在前台：按已 start 未 stop 的 Activity 个数判断，
 * 供收到消息时决定是否发通知栏通知
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static Foreground instance;

    /**
     * When switching between two activities the new one starts before the old one stops, so the
     * count goes 1, 2, 1 and does not drop to 0.
     */
    private int mStartedCount = 0;

    /**
     * 在 Application 上注册生命周期回调
     */
    public static void init(Application application) {
        instance = new Foreground();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static Foreground get() {
        return instance;
    }

    public boolean isForeground() {
        return mStartedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
