package com.dralenex.test.tinker.util;

import android.app.Application;
import android.content.Context;

/**
 * 保存 tinker 启动时的 Application，供 tinker 相关代码使用
 */
public class SampleApplicationContext {
    public static Application application = null;
    public static Context context = null;
}
