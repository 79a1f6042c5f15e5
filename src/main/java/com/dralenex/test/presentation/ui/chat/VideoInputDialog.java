/*
 * Dialog that records a short clip and hands its file path to the host activity, which must
 * implement ChatView. prepareVideoRecorder opens the camera, connects it to a MediaRecorder with
 * the low-quality profile and the preview surface, and picks a new mp4 path in the cache
 * directory. recordStop ends the take, releases both, and then either discards a clip shorter than
 * one second or shows the retake and send bar. The touch and click listeners get this dialog, and
 * the package-private state they can reach is isRecording, the timer, the start time and the two
 * layout areas. onDestroyView releases anything still held.
 */
package com.dralenex.test.presentation.ui.chat;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;

import java.io.File;
import java.util.Timer;

/**
 * 小视频录制：按住录制（最长 15 秒，录满直接发送），松开后可重拍或发送。
 * 录好的文件由 ChatView（宿主 Activity）发送。
 */
public class VideoInputDialog extends DialogFragment {

    private static final String TAG = "VideoInputDialog";

    /** 录制的视频文件路径 */
    String fileName;
    /**
     * recordStop returns at once unless this is true, so a second stop has no effect.
     */
    boolean isRecording;
    MediaRecorder mMediaRecorder;
    /** 计时器每 10ms 加 1 */
    int mTimeCount;
    Timer mTimer;
    /** 开始录制的时间（毫秒） */
    long time;
    /**
     * Posts to the main looper, where the runnables below that touch views must run.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 重拍/发送 */
    RelativeLayout rl_operation;
    /** 按住录制的按钮 */
    RelativeLayout rl_record;

    private Camera mCamera;
    private SurfaceView sv_video_preview;
    private ProgressBar pb_video_record;

    /**
     * Touches the ProgressBar, so it has to run on the main thread, for example through
     * mainHandler.
     */
    Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            pb_video_record.setProgress(mTimeCount);
        }
    };

    /** 录满时间：停止并发送 */
    Runnable sendVideo = new Runnable() {
        @Override
        public void run() {
            // Stopping first finalises the file before the host sends it. The cast throws if the
            // host activity does not implement ChatView.
            recordStop();
            ((ChatView) getActivity()).sendVideo(fileName);
            dismiss();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_input, container, false);
        sv_video_preview = (SurfaceView) view.findViewById(R.id.sv_video_preview);
        pb_video_record = (ProgressBar) view.findViewById(R.id.pb_video_record);
        rl_record = (RelativeLayout) view.findViewById(R.id.rl_record);
        rl_operation = (RelativeLayout) view.findViewById(R.id.rl_operation);
        rl_record.setOnTouchListener(new VideoRecordTouchListener(this));
        view.findViewById(R.id.btn_video_rerecord).setOnClickListener(new VideoRecordClickListener(this));
        view.findViewById(R.id.btn_video_send).setOnClickListener(new VideoSendClickListener(this));
        return view;
    }

    /**
     * 打开相机并准备好 MediaRecorder；失败返回 false
     */
    boolean prepareVideoRecorder() {
        try {
            // Reset so that the progress of a new take starts at zero.
            mTimeCount = 0;
            mCamera = Camera.open();
            // Rotates the preview 90 degrees; setOrientationHint(90) below rotates the saved file
            // the same way.
            mCamera.setDisplayOrientation(90);
            // The camera must be unlocked before MediaRecorder.setCamera can use it.
            mCamera.unlock();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setCamera(mCamera);
            // Sources must be set before setProfile, which applies the output format, encoders and
            // frame size. MediaRecorder rejects these calls in another order.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW));
            // The millisecond time in the name gives each take its own file in the app's cache
            // directory.
            fileName = new File(getContext().getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
            mMediaRecorder.setOutputFile(fileName);
            mMediaRecorder.setOrientationHint(90);
            mMediaRecorder.setPreviewDisplay(sv_video_preview.getHolder().getSurface());
            mMediaRecorder.prepare();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "准备录像失败: " + e.getMessage());
            return false;
        }
    }

    /**
     * 停止录制；不到 1 秒的丢掉，否则换成重拍/发送
     */
    void recordStop() {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        // Cancelled before the recorder stops, so no further timer tasks run.
        mTimer.cancel();
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, which
            // a very short press can cause. The exception is logged and cleanup goes on.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "停止录像失败: " + e.getMessage());
        }
        // Released whether or not the take is kept, so the camera is free for the next take.
        releaseMediaRecorder();
        // time holds the start in milliseconds. Starting at 10000 and stopping at 10800 gives 800,
        // under 1000, so the take is dropped and the progress reset; stopping at 11200 keeps it.
        if (System.currentTimeMillis() - time < 1000) {
            ToastUtil.showShortToast(getContext(), "录制时间太短");
            mTimeCount = 0;
            pb_video_record.setProgress(0);
            return;
        }
        rl_record.setVisibility(View.GONE);
        rl_operation.setVisibility(View.VISIBLE);
    }

    /**
     * Reset comes before release, and the fields are then set to null, so a second call does
     * nothing. Releasing the camera lets later takes open it again.
     */
    void releaseMediaRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is null if no recording ever started.
        if (mTimer != null) {
            mTimer.cancel();
        }
        releaseMediaRecorder();
    }
}
