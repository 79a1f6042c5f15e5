/*
 * A static wrapper over android.util.Log that writes every message under one shared tag. It wraps
 * each message as "LOG[ msg ]" and, when switched on, adds the calling frame's file, class, method
 * and line. The tag and both switches are static fields shared by the whole process, so setTag,
 * setDisplayLOG and setDisplayInvoke affect all later calls from anywhere.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志调试打印
 */

public class MLog {
    /**
     * Changed only through setTag, which ignores an empty or null value.
     */
    private static String TAG = "shop_log";
    /**
     * When false, every level method returns without logging.
     */
    private static boolean DISPLAY = true;
    /**
     * Off by default, because reading the stack trace on each log call costs time.
     */
    private static boolean INVOKE_INFO = false;

    /**
     * 改变Tag名称
     *
     * @param tg 新Tag名
     */
    public static void setTag(String tg) {
        if (!TextUtils.isEmpty(tg)) {
            TAG = tg;
        }
    }

    /**
     * @param isDisplay 是否显示log
     */
    public static void setDisplayLOG(boolean isDisplay) {
        DISPLAY = isDisplay;
    }

    /**
     * log打印增加调用信息
     *
     * @param isDisplay 是否显示
     */
    public static void setDisplayInvoke(boolean isDisplay) {
        INVOKE_INFO = isDisplay;
    }

    public static void v(String msg) {
        if (DISPLAY) {
            Log.v(TAG, makeMsg(msg) + getInvokeInfo());
        }
    }

    public static void d(String msg) {
        if (DISPLAY) {
            Log.d(TAG, makeMsg(msg) + getInvokeInfo());
        }
    }

    public static void i(String msg) {
        if (DISPLAY) {
            Log.i(TAG, makeMsg(msg) + getInvokeInfo());
        }
    }

    public static void w(String msg) {
        if (DISPLAY) {
            Log.w(TAG, makeMsg(msg) + getInvokeInfo());
        }
    }

    public static void e(String msg) {
        if (DISPLAY) {
            Log.e(TAG, makeMsg(msg) + getInvokeInfo());
        }
    }

    private static String makeMsg(String msg) {
        return "LOG[ " + msg + " ]\n";
    }

    private static String getInvokeInfo() {
        if (!INVOKE_INFO) {
            return "";
        }
        // Depth 4 steps past the runtime's stack-trace frames, getInvokeInfo and the level method,
        // aiming at the code that called MLog. Calling getInvokeInfo from a different depth would
        // report the wrong frame.
        int index = 4;
        StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
        // A stack shorter than five frames has no frame at index 4, so a fixed note is returned
        // instead of throwing.
        if (stElements.length < (index + 1)) {
            return "Unknown class info !!!";
        }
        StackTraceElement e = stElements[index];
        StringBuilder builder = new StringBuilder();
        builder.append("FileName : ").append(e.getFileName())
                .append("||ClassName : ").append(e.getClassName())
                .append("\nMethodName : ").append(e.getMethodName())
                .append("||LineNumber : ").append(e.getLineNumber())
                .append("\n");
        return builder.toString();
    }

    /**
     * A private constructor stops instantiation, because all members are static.
     */
    private MLog() {

    }
}
