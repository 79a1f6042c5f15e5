/*
 * Ticks while a video records: each run raises the dialog's tick count and posts a progress update
 * to the main thread. At 1500 ticks it also posts sendVideo; with the 10 ms period that the touch
 * listener schedules, this is about 15 seconds.
 */
package com.dralenex.test.presentation.ui.chat;

import java.util.TimerTask;

class VideoRecordTimerTask extends TimerTask {
    final VideoRecordTouchListener touchListener;

    VideoRecordTimerTask(VideoRecordTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        // Runs on the Timer's own thread, so UI work is posted to mainHandler instead of being run
        // here.
        touchListener.dialog.mTimeCount++;
        touchListener.dialog.mainHandler.post(touchListener.dialog.updateProgress);
        // The equality test fires once, on the tick where the count reaches 1500 exactly.
        if (touchListener.dialog.mTimeCount == 1500) {
            //时间到了
            touchListener.dialog.mainHandler.post(touchListener.dialog.sendVideo);
        }

    }
}
