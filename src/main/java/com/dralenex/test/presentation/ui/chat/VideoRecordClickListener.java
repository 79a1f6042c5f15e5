/*
 * Handles a click on the dialog's record entry point. It hides the operation panel, shows the
 * record panel and sizes that panel to a 100 dp square. The work is bracketed by trace enter and
 * exit calls.
 */
package com.dralenex.test.presentation.ui.chat;

import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.utils.DisplayUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VideoRecordClickListener implements View.OnClickListener {
    final VideoInputDialog dialog;

    VideoRecordClickListener(VideoInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.rl_operation.setVisibility(View.GONE);
        dialog.rl_record.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = dialog.rl_record.getLayoutParams();
        // dip2px converts 100 dp to pixels for the device density; the touch listener enlarges the
        // panel to 120 dp while it is pressed.
        layoutParams.width = DisplayUtil.dip2px(dialog.getContext(), 100);
        layoutParams.height = DisplayUtil.dip2px(dialog.getContext(), 100);
        dialog.rl_record.setLayoutParams(layoutParams);
        // Exit must pair with the enter call at the start of onClick.
        NBSEventTraceEngine.onClickEventExit();
    }
}
