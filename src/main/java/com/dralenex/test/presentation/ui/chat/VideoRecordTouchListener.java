/*
 * Handles touches on the record button: a press enlarges the record panel to 120 dp and, when not
 * already recording, prepares the recorder, starts it and starts a 10 ms tick timer. Lifting the
 * finger calls recordStop. Every event returns true, so the listener consumes the gesture.
 */
package com.dralenex.test.presentation.ui.chat;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.utils.DisplayUtil;

import java.util.Calendar;
import java.util.Timer;

class VideoRecordTouchListener implements View.OnTouchListener {
    final VideoInputDialog dialog;

    VideoRecordTouchListener(VideoInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ViewGroup.LayoutParams layoutParams = dialog.rl_record.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(dialog.getContext(), 120);
                layoutParams.height = DisplayUtil.dip2px(dialog.getContext(), 120);
                dialog.rl_record.setLayoutParams(layoutParams);

                // The isRecording guard stops a repeated press from creating a second recorder or
                // timer.
                if (!dialog.isRecording) {
                    // initialize video camera
                    if (dialog.prepareVideoRecorder()) {
                        // Start time is taken just before recording starts, so the dialog can
                        // compare it with the stop time.
                        dialog.time = Calendar.getInstance().getTimeInMillis();
                        // Camera is available and unlocked, MediaRecorder is prepared,
                        // now you can start recording
                        dialog.mMediaRecorder.start();

                        dialog.isRecording = true;
                        // A new Timer runs the tick task with no initial delay, then every 10 ms.
                        dialog.mTimer = new Timer();
                        dialog.mTimer.schedule(new VideoRecordTimerTask(this), 0, 10);
                    } else {
                        // prepare didn't work, release the recorder
                        dialog.releaseMediaRecorder();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                dialog.recordStop();
                break;
            default:
                break;
        }
        // Returning true for every action is what keeps ACTION_UP coming to this listener after
        // ACTION_DOWN.
        return true;
    }
}
