/*
 * Helpers for the home and practice tests that find views by visible text and click them as a user
 * would. find and first walk the tree depth-first in child order and return the first visible
 * match. click climbs from a found label to the nearest ancestor with a click listener. text reads
 * a TextView's content by id, and popup returns the most recent popup window.
 */
package com.dralenex.test.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** 首页和练习测试共用: 在屏幕上按文字找控件, 像用户一样点它。 */
public final class Screen {

    private Screen() {
    }

    /** 显示着这段文字的 TextView(找不到为 null)。 */
    public static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    public static TextView find(View view, String text) {
        // Matches on substring, not equality, so a search for part of a label finds the longer
        // text too, and the first visible match in child order wins.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** view 下第一个显示着的 type 类型的控件(找不到为 null)。 */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 点这段文字: 交给它自己或外层第一个能点的控件(列表行、格子)。 */
    public static void click(View view) {
        // Labels inside list rows or grid cells often have no listener of their own, so the click
        // goes to the first ancestor that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static String text(Activity activity, int id) {
        View v = activity.findViewById(id);
        // Returns null when the id is not in the current tree, which lets callers poll with equals
        // on a literal string.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** 最近弹出的窗口(没有为 null)。 */
    public static PopupWindow popup() {
        // Unlike Views.popup, this returns the latest popup even after it has been dismissed.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
