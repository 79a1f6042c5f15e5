/*
 * Wraps one MediaPlayer for audio: playUrl resets it and prepares a new source synchronously
 * without starting, play starts it and begins a main-thread tick, and pause, reStart and stop
 * control it afterwards. mPrepared records whether the player is in a state where start, seekTo
 * and stop are allowed; stop clears it so the next play prepares again. While playing,
 * mUpdateRunnable reposts itself every second and passes the duration and position in milliseconds
 * to the UpdateTime listener.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.util;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 音频播放：playUrl准备文件，play/pause/reStart/stop控制播放，播放中每秒回调一次进度（毫秒）
 */
public class Player {
    private static final String TAG = "Player";

    public MediaPlayer mediaPlayer;
    private UpdateTime mUpdateTime;
    private boolean mPrepared;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // The tick ends itself once playback pauses or finishes, since it is only reposted
            // while isPlaying is true.
            if (mPrepared && mediaPlayer.isPlaying()) {
                int total = mediaPlayer.getDuration();
                // No update is sent while the duration is unknown or zero; for a three-minute
                // track each call gets 180000 and the current position.
                if (mUpdateTime != null && total > 0) {
                    mUpdateTime.updateTime(total, mediaPlayer.getCurrentPosition());
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public Player() {
        mediaPlayer = new MediaPlayer();
    }

    public void setUpdateTime(UpdateTime updateTime) {
        mUpdateTime = updateTime;
    }

    /**
     * 设置音频文件并准备好，不开始播放
     */
    public void playUrl(String url) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            mPrepared = true;
        } catch (Exception e) {
            // 回到Idle，AudioView随时会查isPlaying
            mediaPlayer.reset();
            mPrepared = false;
            Log.e(TAG, "playUrl " + url, e);
        }
    }

    public void play() {
        if (!mPrepared) {
            // stop之后要重新准备
            try {
                mediaPlayer.prepare();
                mPrepared = true;
            } catch (Exception e) {
                Log.e(TAG, "prepare", e);
                // If prepare fails, for example because a failed playUrl reset the player and left
                // no data source, play returns without starting.
                return;
            }
        }
        mediaPlayer.start();
        // Removing before posting keeps a second play call from running a second one-second loop
        // alongside the first.
        mHandler.removeCallbacks(mUpdateRunnable);
        mHandler.post(mUpdateRunnable);
    }

    public void pause() {
        if (mPrepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        mHandler.removeCallbacks(mUpdateRunnable);
    }

    /**
     * 从头播放
     */
    public void reStart() {
        if (mPrepared) {
            mediaPlayer.seekTo(0);
        }
        play();
    }

    public void stop() {
        mHandler.removeCallbacks(mUpdateRunnable);
        if (mPrepared) {
            mediaPlayer.stop();
            mPrepared = false;
        }
    }

    public interface UpdateTime {
        /**
         * @param totalTime       总时长，毫秒
         * @param currentProgress 当前位置，毫秒
         */
        void updateTime(int totalTime, int currentProgress);
    }
}
