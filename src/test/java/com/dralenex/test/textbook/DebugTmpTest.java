package com.dralenex.test.textbook;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralenex.test.presentation.ui.activities.DisplayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class DebugTmpTest extends TextbookTest {
    static void dump(View v, String indent) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " shown=" + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
    @Test
    public void debug() throws Exception {
        DisplayActivity home = openStore();
        ShadowLog.stream = System.out;
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) { waitFor(() -> true); Thread.sleep(50); }
        dump(home.getWindow().getDecorView(), "");
    }
}
