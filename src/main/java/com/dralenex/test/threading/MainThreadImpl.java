/*
 * Runs callbacks on the Android main thread by posting them to a Handler bound to the main Looper;
 * one shared instance is created on first use.
 */
package com.dralenex.test.threading;

import android.os.Handler;
import android.os.Looper;

import com.dralenex.test.domain.executor.MainThread;

/**
 * 把交互器的回调投递到 Android 主线程（主 Looper）上执行。
 */
public class MainThreadImpl implements MainThread {

    private static MainThread sMainThread;

    private Handler mHandler;

    private MainThreadImpl() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance and one Handler.
     */
    public static synchronized MainThread getInstance() {
        if (sMainThread == null) {
            sMainThread = new MainThreadImpl();
        }
        return sMainThread;
    }
}
