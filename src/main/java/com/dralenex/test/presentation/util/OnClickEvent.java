/*
 * Base click listener that calls singleClick only when at least 200 ms have passed since the
 * previous click, inside trace enter and exit calls.
 */
package com.dralenex.test.presentation.util;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 防双击
 */

public abstract class OnClickEvent implements View.OnClickListener {

    /**
     * Static, so every OnClickEvent shares this timestamp and one window.
     */
    public static long lastTime;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (onDoubClick()) {
            //是双击
            NBSEventTraceEngine.onClickEventExit();
        } else {
            //是单击
            singleClick(v);
            NBSEventTraceEngine.onClickEventExit();
        }

    }

    public boolean onDoubClick() {
        boolean flag = false;
        if (System.currentTimeMillis() - lastTime < 200) {
            flag = true;
        }
        // Updated even when a click is rejected: taps at 0, 150 and 300 ms are each under 200 ms
        // apart, so only the first is handled.
        lastTime = System.currentTimeMillis();
        return flag;
    }

    public abstract void singleClick(View v);
}
