/*
 * A card that shows a video's first frame, its duration and its name, and opens VideoActivity when
 * the play icon is tapped. setPath reads the frame and the duration synchronously through two
 * separate MediaMetadataRetriever instances and keeps the path for the click handler. A tap
 * notifies the optional MediaPlayerPlayerCallback, sets VideoActivity.isStart, and starts the
 * activity with the path in the "file" extra, so setPath should run before the first tap.
 */
package com.dralenex.test.presentation.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.callBack.MediaPlayerPlayerCallback;
import com.dralenex.test.presentation.ui.interactiveteaching.activity.VideoActivity;
import com.dralenex.test.utils.StringUtils;
import com.dralenex.test.utils.TimeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;

public class VideoView extends FrameLayout {
    private Context context;
    private LayoutInflater mLayoutInflater;
    private ImageView imgFirstFrame;
    private ImageView imgPlayer;
    private String path;
    private String videoName;
    private TextView tvName;
    private TextView tvTime;
    MediaPlayerPlayerCallback mediaPlayerPlayerCallback;

    /**
     * Only a Context constructor exists, so the view is built in code rather than inflated from
     * XML.
     */
    public VideoView(Context context) {
        super(context);
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        mLayoutInflater.inflate(R.layout.view_video, this, true);
        imgFirstFrame = findViewById(R.id.img_first_frame);
        imgPlayer = findViewById(R.id.img_player);
        tvName = findViewById(R.id.tv_name);
        tvTime = findViewById(R.id.tv_time);
        imgPlayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (mediaPlayerPlayerCallback != null) {
                    mediaPlayerPlayerCallback.play();
                }
                VideoActivity.isStart = true;
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("file", path);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void setPath(String path) {
        this.path = path;
        // A path that cannot be read yields a null bitmap, which clears any frame left from an
        // earlier path.
        Bitmap bmp = getViedeoFirstImage(path);
        if (bmp != null) {
            imgFirstFrame.setImageBitmap(bmp);
        } else {
            imgFirstFrame.setImageBitmap(null);
        }
        long videoDuration = getVideoDuration(path);
        // The duration arrives in milliseconds and is cut to whole seconds, so 125400 ms becomes
        // 125; an unreadable video gives 0.
        tvTime.setText(TimeUtils.timeStampParseStr(videoDuration/1000));
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
        if(!StringUtils.isEmpty(videoName)){
            tvName.setText(videoName);
        }else {
            tvName.setText("s");
        }
    }

    private Bitmap getViedeoFirstImage(String path) {
        Bitmap bitmap = null;
        // A new retriever is made for each call and released in finally, even when setDataSource
        // throws.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            bitmap = media.getFrameAtTime(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseRetriever(media);
        }
        return bitmap;
    }

    /**
     * Exceptions from release are swallowed, so a finally block never throws over the value being
     * returned.
     */
    private void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long getVideoDuration(String mUri) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        long duration = 0;
        try {
            // A null path skips setDataSource, and the duration then stays 0.
            if (mUri != null) {
                // A fixed User-Agent header goes with the path; this setDataSource overload takes
                // request headers for network sources.
                HashMap<String, String> headers = null;
                if (headers == null) {
                    headers = new HashMap<String, String>();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                }
                mmr.setDataSource(mUri, headers);
            }
            String d = mmr
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            // The metadata value is a millisecond string. A malformed one throws
            // NumberFormatException, which is caught and leaves 0.
            if (!StringUtils.isEmpty(d)) {
                duration = Long.parseLong(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseRetriever(mmr);
        }
        return duration;
    }

    public MediaPlayerPlayerCallback getMediaPlayerPlayerCallback() {
        return mediaPlayerPlayerCallback;
    }

    public void setMediaPlayerPlayerCallback(MediaPlayerPlayerCallback mediaPlayerPlayerCallback) {
        this.mediaPlayerPlayerCallback = mediaPlayerPlayerCallback;
    }
}
