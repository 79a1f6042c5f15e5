/*
 * Handles the send button: passes the recorded file name to the hosting activity's sendVideo, then
 * closes the dialog. The activity must implement ChatView, or the cast throws ClassCastException.
 */
package com.dralenex.test.presentation.ui.chat;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VideoSendClickListener implements View.OnClickListener {
    final VideoInputDialog dialog;

    VideoSendClickListener(VideoInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ((ChatView)dialog.getActivity()).sendVideo(dialog.fileName) ;
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
