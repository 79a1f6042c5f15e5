/*
 * Gathers small static helpers for the me and message tests. text hands straight to Screen.text,
 * and row casts the list view to RecyclerView and hands it to Views.row.
 */
package com.dralenex.test.me;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralenex.test.errorbook.Views;
import com.dralenex.test.home.Screen;

/** 测试里读屏幕和点列表行的小工具 */
public final class Screens {

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private Screens() {
    }

    /** 视图上的文字; 视图还不在屏幕上时为 null */
    public static String text(Activity activity, int id) {
        return Screen.text(activity, id);
    }

    /** 列表 listId 有了行之后, 返回第 index 行 */
    public static View row(Activity activity, int listId, int index) {
        // The view found under listId must be a RecyclerView, or the cast throws
        // ClassCastException.
        return Views.row((RecyclerView) activity.findViewById(listId), index);
    }
}
