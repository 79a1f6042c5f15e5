/*
 * Shows the stem of a material question. Without an image directory the stem is rendered as plain
 * question content. With one, the stem is rendered with local files, and a callback reports the
 * position of each audio or video span; an AudioView or VideoView is then laid over the text at
 * those coordinates in an overlay frame layout. Player views are cached by file path, so a
 * repeated position report moves the existing view instead of adding another. pausePlayer and
 * stopPlayer act only on the cached audio views.
 */
package com.dralenex.test.presentation.ui.widget.questionteachingmaterials;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.callBack.MediaPlayerPlayerCallback;
import com.dralenex.test.presentation.ui.widget.AudioView;
import com.dralenex.test.presentation.ui.widget.VideoView;
import com.dralenex.test.presentation.ui.widget.common.richtext.callback.CreateViewUpdatePosition;
import com.dralenex.test.presentation.ui.widget.common.richtext.span.AudioSpan;
import com.dralenex.test.presentation.ui.widget.common.richtext.span.VideoSpan;
import com.dralenex.test.presentation.ui.widget.questionchoice.OptionsView;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionTextViewUtil;
import com.dralenex.test.utils.StringUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 材料题
 * 这里只是显示题目
 */

public class TeachingMaterials extends FrameLayout implements MediaPlayerPlayerCallback {
    private LayoutInflater mLayoutInflater;
    private Paper.QuestionGroupsBean.QuestionsBean mQuestionsBean;
    private FrameLayout videoOrAudioparentLayout;
    /**
     * Both maps are keyed by the full file path built in the span callback and hold one player
     * view per distinct file.
     */
    private HashMap<String, VideoView> videos = new HashMap<>();
    private HashMap<String, AudioView> audios = new HashMap<>();
    private TextView tvQuestionStem;
    /**
     * When this is null or empty, setData skips the span callback and adds no media views.
     */
    private String imgageDir;
    private Context mContext;
    private OptionsView layoutOptions;

    public TeachingMaterials(Context context) {
        // Passing a null attribute set lets both constructors share the single inflation path
        // below.
        this(context, null);
    }

    public TeachingMaterials(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mLayoutInflater.inflate(R.layout.view_teaching_materials, this, true);
        tvQuestionStem = (TextView) findViewById(R.id.tv_question_stem);
        videoOrAudioparentLayout = (FrameLayout) findViewById(R.id.parent_frameLayout);
    }

    public void setData(Paper.QuestionGroupsBean.QuestionsBean questionsBean) {
        this.mQuestionsBean = questionsBean;

        // The bean must be non-null; an empty stem clears the text view instead of rendering.
        String questionStem = mQuestionsBean.getQuestionSem();
        if (!StringUtils.isEmpty(questionStem)) {
            if (StringUtils.isEmpty(imgageDir)) {
                QuestionTextViewUtil.setQuestionContent(questionStem, tvQuestionStem);
            } else {
                QuestionTextViewUtil.setQuestionLoalImg(questionStem, imgageDir, tvQuestionStem, new CreateViewUpdatePosition() {

                    @Override
                    public void updatePosition(Class type, String tag, String fileName, int x, int y, int width, int height) {
                        Log.v("position", "x = " + x + " ,y= " + y + ", width = " + width + " , height = " + height);
                        FrameLayout.LayoutParams mParams;
                        // The key joins the directory and the span tag, so directory "dir" and tag
                        // "clip" give "dir/clip". The same tag reported twice maps to the same
                        // cached view.
                        String path = imgageDir + "/" + tag;
                        if (type == AudioSpan.class) {
                            if (!audios.containsKey(path)) {
                                // The player spans the full width and takes the span's height. The
                                // margins place its top-left corner at the reported x and y within
                                // the overlay frame.
                                mParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                                mParams.topMargin = y;
                                mParams.leftMargin = x;

                                AudioView audioView = new AudioView(getContext());

                                audioView.setTag(path);
                                audioView.setPath(path);
                                audioView.setName(fileName);
                                // Audio views get initPlayer right after creation; the video
                                // branch makes no such call.
                                audioView.initPlayer();
                                audioView.setLayoutParams(mParams);
                                audioView.setMediaPlayerPlayerCallback(TeachingMaterials.this);
                                videoOrAudioparentLayout.addView(audioView, mParams);
                                audios.put(path, audioView);
                            } else {
                                AudioView audioView = audios.get(path);
                                mParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                                mParams.topMargin = y;
                                mParams.leftMargin = x;
                                audioView.setLayoutParams(mParams);
                                // Removing and re-adding with new parameters moves an already
                                // cached audio view to the span's new position.
                                videoOrAudioparentLayout.removeView(audioView);
                                videoOrAudioparentLayout.addView(audioView, mParams);
                            }

                        } else if (type == VideoSpan.class) {
                            if (!videos.containsKey(path)) {
                                mParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                                mParams.topMargin = y;
                                mParams.leftMargin = x;

                                VideoView videoView = new VideoView(getContext());
                                videoView.setTag(path);
                                videoView.setPath(path);
                                videoView.setVideoName(fileName);
                                videoView.setLayoutParams(mParams);
                                videoOrAudioparentLayout.addView(videoView, mParams);
                                videoView.setMediaPlayerPlayerCallback(TeachingMaterials.this);
                                videos.put(path, videoView);
                            } else {
                                VideoView videoView = videos.get(path);
                                mParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                                mParams.topMargin = y;
                                mParams.leftMargin = x;
                                videoView.setLayoutParams(mParams);
                                // Same move-by-re-add step as for audio, applied to a cached video
                                // view.
                                videoOrAudioparentLayout.removeView(videoView);
                                videoOrAudioparentLayout.addView(videoView, mParams);
                            }


                        }
                    }
                });
            }

        }else{
            tvQuestionStem.setText("");
        }
    }

    public String getImgageDir() {
        return imgageDir;
    }

    /**
     * Takes effect only on the next setData call, so it must come first for media spans to be laid
     * out.
     */
    public void setImgageDir(String imgageDir) {
        this.imgageDir = imgageDir;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Calls onDestroy on every cached audio view when the widget leaves the window; the video
        // views are not called here.
        stopPlayer();
    }

    /**
     * Pauses every cached audio view; video views are left as they are.
     */
    public void pausePlayer() {
        Collection<AudioView> videoViews = audios.values();
        for (Iterator<AudioView> it = videoViews.iterator(); it.hasNext(); ) {
            AudioView videoView = (AudioView) it.next();
            videoView.pause();
        }
    }

    public void stopPlayer() {
        Collection<AudioView> videoViews = audios.values();
        for (Iterator<AudioView> it = videoViews.iterator(); it.hasNext(); ) {
            AudioView videoView = (AudioView) it.next();
            videoView.onDestroy();
        }
    }

    @Override
    public void play() {
        pausePlayer();
    }

    @Override
    public void pause() {

    }
}
