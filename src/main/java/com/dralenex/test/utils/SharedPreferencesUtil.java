/*
 * Wraps one private SharedPreferences file chosen by name, resolved through the
 * SampleApplicationLike singleton's Application, with string and boolean put and get.
 */
package com.dralenex.test.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralenex.test.SampleApplicationLike;

/**
 * 按文件名读写一个 SharedPreferences 文件。
 */
public class SharedPreferencesUtil {

    private SharedPreferences mPreferences;

    /**
     * The SampleApplicationLike instance must exist already, so this cannot be constructed before
     * the application has been set up.
     */
    public SharedPreferencesUtil(String name) {
        mPreferences = SampleApplicationLike.getInstance().getApplication()
                .getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk asynchronously, but the in-memory value is visible to the next get
        // immediately.
        mPreferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 没有保存过时返回 null。
     */
    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    /**
     * 没有保存过时返回 false。
     */
    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }
}
