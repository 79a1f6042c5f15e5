/*
 * Embeds a compact audio player with a play/pause button, a seek bar, elapsed and total time
 * labels, and a title, all inflated from one layout. A Player instance drives playback and calls
 * back with the total and current time, which this view turns into a 0–100 bar position and time
 * labels. The play button reads the player's own playing state to choose between pausing and
 * starting. Dragging the bar seeks the player when the touch ends. Callers set the path before
 * initPlayer(), and call onDestroy() to stop playback.
 */
package com.dralenex.test.presentation.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.callBack.MediaPlayerPlayerCallback;
import com.dralenex.test.presentation.ui.interactiveteaching.util.Player;
import com.dralenex.test.utils.StringUtils;
import com.dralenex.test.utils.TimeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class AudioView extends LinearLayout {

    private Context context;
    private LayoutInflater mLayoutInflater;

    private TextView tvName;
    private TextView tvPlay;
    private TextView tvProgress;
    private TextView tvTotal;
    private String path;
    private SeekBar seekBar;
    private Player player;

    private boolean isCellPlay;

    /**
     * Optional listener told just before this view starts playback; it stays null unless set
     * through the setter.
     */
    MediaPlayerPlayerCallback mediaPlayerPlayerCallback;

    public AudioView(Context context) {
        super(context);
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        initView();
    }

    private void initView() {
        mLayoutInflater.inflate(R.layout.view_mediaplayer, this, true);
        seekBar = (SeekBar) findViewById(R.id.playSeekBar);
        tvPlay = (TextView) findViewById(R.id.tv_play);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        tvName = (TextView) findViewById(R.id.tv_name);

        // One Player per view; every control and the time callback below share it.
        player = new Player();

        seekBar.setOnSeekBarChangeListener(new MySeekBar());
        // With a maximum of 100, bar progress is a percentage of the track length.
        seekBar.setMax(100);
        player.setUpdateTime(new Player.UpdateTime() {

            @Override
            public void updateTime(int totalTime, int currentProgress) {
                // Worked example: totalTime 200000 ms and currentProgress 50000 ms give 100 *
                // 50000 / 200000 = 25. The computation divides by totalTime, so it relies on the
                // player reporting a non-zero length.
                int progress = (seekBar.getMax() * currentProgress) / totalTime;
                seekBar.setProgress(progress);
                // Times arrive in milliseconds and are divided by 1000 before formatting, so the
                // labels work in whole seconds, e.g. 50000 ms becomes 50.
                tvProgress.setText(TimeUtils.timeStampParseStr(currentProgress / 1000));
                tvTotal.setText(TimeUtils.timeStampParseStr(totalTime / 1000));
            }
        });

        tvPlay.setBackgroundResource(R.mipmap.i_audio_player);
        tvPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The branch follows the media player's real state, not a flag kept here, so
                // pauses made through pause() from outside are also seen.
                if (player.mediaPlayer.isPlaying()) {
                    pause();
                    tvPlay.setBackgroundResource(R.mipmap.i_audio_player);
                } else {
                    if (mediaPlayerPlayerCallback != null){
                        // The callback runs before this view starts its own playback.
                        mediaPlayerPlayerCallback.play();
                    }

                    play();

                    tvPlay.setBackgroundResource(R.mipmap.i_video_pause);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Stops the shared player; the owner should call this when the screen is torn down.
     */
    public void onDestroy() {
        player.stop();
    }

    /**
     * Public so that owners can pause this view from outside; it resets the button icon as the
     * click handler does.
     */
    public void pause() {
        player.pause();
        tvPlay.setBackgroundResource(R.mipmap.i_audio_player);
    }

    private void restart() {
        player.reStart();
    }

    private void continuePlay() {
        player.play();
    }

    private void play() {
        player.play();
    }

    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // the bar shows a share of seekBar.getMax(), the player seeks in milliseconds
            int duration = player.mediaPlayer.getDuration();
            // The long cast keeps progress times duration from overflowing int before the
            // division. Example: progress 25 of 100 on a 200000 ms track seeks to 50000 ms.
            player.mediaPlayer.seekTo((int) ((long) seekBar.getProgress() * duration / seekBar.getMax()));
        }
    }

    public String getPath() {
        return path;
    }

    /**
     * An empty name leaves the current label text unchanged instead of clearing it.
     */
    public void setName(String name) {
        if (!StringUtils.isEmpty(name)) {
            tvName.setText(name);
        }
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Hands the stored path to the player, so setPath must come first; otherwise the player gets
     * null.
     */
    public void initPlayer() {
        player.playUrl(path);
    }

    public MediaPlayerPlayerCallback getMediaPlayerPlayerCallback() {
        return mediaPlayerPlayerCallback;
    }

    public void setMediaPlayerPlayerCallback(MediaPlayerPlayerCallback mediaPlayerPlayerCallback) {
        this.mediaPlayerPlayerCallback = mediaPlayerPlayerCallback;
    }
}
