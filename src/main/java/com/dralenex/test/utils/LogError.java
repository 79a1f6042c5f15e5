/*
 * Writes an exception to the Android error log under TAG, as its message followed by its full
 * stack trace. getErrorInfoFromException renders that trace as a string and can also be called on
 * its own.
 */
package com.dralenex.test.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogError {
    public static final String TAG = "LogError";

    /**
     * 异常对象本地化显示
     */
    public static void e(Exception e) {
        // Any failure while building or writing the text is swallowed and replaced by one short
        // fixed log line.
        try {
            StringBuilder sb = new StringBuilder();
            if (e != null) {
                // An empty or null message is skipped, so the output starts directly with the
                // trace.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    sb.append(e.getMessage()).append("\n");
                }
                sb.append(getErrorInfoFromException(e));
            } else {
                sb.append("异常对象为空,无法打印错误信息");
            }
            Log.e(TAG, sb.toString());
        } catch (Exception e2) {
            Log.e(TAG, "打印输出失败");
        }
    }


    /**
     * 获取异常的堆栈信息
     */
    public static String getErrorInfoFromException(Exception e) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // printStackTrace writes into the StringWriter rather than stderr, so the trace can be
            // returned as text with CRLF around it.
            e.printStackTrace(pw);
            return "\r\n" + sw.toString() + "\r\n";
        } catch (Exception e2) {
            return "bad getErrorInfoFromException";
        }
    }

}
