/*
 * Plays the video file whose path arrives in the "file" extra, with the standard media controller,
 * and closes the page when playback completes. getFirstFragment returns null, so no fragment is
 * supplied. On destroy, playback is stopped and the static isStart flag is cleared.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.activity;

import android.media.MediaPlayer;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;

/**
 * 播放教辅里的视频：extra "file" 是视频文件的路径，播完关闭页面
 */
public class VideoActivity extends AppActivity {

    /**
     * 视频页打开期间为true，答题页暂停时据此不停计时
     */
    public static boolean isStart = false;

    private VideoView mVideoView;

    @Override
    protected BaseFragment getFirstFragment() {
        return null;
    }

    @Override
    protected void init() {
        mVideoView = (VideoView) findViewById(R.id.video_view);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        mVideoView.setVideoPath(getIntent().getStringExtra("file"));
        mVideoView.start();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }

    @Override
    protected void onDestroy() {
        // Runs however the page closed, by completion or by the user leaving, so isStart is false
        // once this page is gone.
        mVideoView.stopPlayback();
        isStart = false;
        super.onDestroy();
    }
}
