/*
 * Helpers that let tests read and drive the screen by visible text. shown finds an exactly
 * matching, visible TextView by walking the view tree breadth-first. click runs the main looper
 * briefly, finds the text with shown and clicks the nearest clickable ancestor. row forces a
 * layout so a RecyclerView binds the requested position, and rows and popup report list size and
 * the showing popup's content.
 */
package com.dralenex.test.errorbook;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

/** 测试里读屏幕的小工具: 找屏幕上显示着的文字, 点列表行 */
public final class Views {

    private Views() {
    }

    /** root 下正显示着、文字为 text 的视图; 没有时为 null */
    public static View shown(View root, String text) {
        for (View v : all(root)) {
            // The match is on the whole text, unlike Screen.find, which accepts any text
            // containing the search string.
            if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    /** 像用户点那行字: 排版后点它或它外层第一个能点的视图; 没找到时返回 false */
    public static boolean click(View root, String text) {
        // Advancing the paused main looper by 100 ms runs posted work and layout before the
        // search, so a click issued inside waitFor can see views that appeared since the last
        // poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View v = shown(root, text);
        // List rows often put the click listener on a container rather than on the text itself, so
        // the walk climbs parents until one has a listener. It returns false if none has one.
        while (v != null && !v.hasOnClickListeners()) {
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        return v != null && v.performClick();
    }

    /** 最近弹出的 PopupWindow 的内容 */
    public static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that was dismissed still counts as the latest one, so it is filtered out here
        // and callers get null instead of stale content.
        return w == null || !w.isShowing() ? null : w.getContentView();
    }

    /** 列表排好版后的第 index 行; 还没有这么多行时为 null */
    public static View row(RecyclerView list, int index) {
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() <= index) {
            return null;
        }
        // Measuring and laying out into a fixed 1000 by 20000 box makes the RecyclerView bind
        // holders for many positions. Without a layout pass, findViewHolderForAdapterPosition can
        // return null even when the adapter already has the item.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }

    /** 列表的行数 */
    public static int rows(RecyclerView list) {
        // Counts adapter items, not laid-out children, so rows that are not yet bound still count,
        // and a missing list or adapter counts as 0.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Breadth-first: the list grows while the index walks it, so the root comes first, then its
     * children, then grandchildren. As a result, shown returns the shallowest matching view.
     */
    private static List<View> all(View root) {
        List<View> list = new ArrayList<>();
        list.add(root);
        for (int k = 0; k < list.size(); k++) {
            if (list.get(k) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) list.get(k);
                for (int c = 0; c < g.getChildCount(); c++) {
                    list.add(g.getChildAt(c));
                }
            }
        }
        return list;
    }
}
