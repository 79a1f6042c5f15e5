/*
 * A progress ring without any center content. It draws a light full circle and then an arc of 360
 * × progress / 100 degrees clockwise from the top, using round stroke caps so the arc ends look
 * rounded.
 */
package com.dralenex.test.presentation.ui.widget.studentlesson;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.utils.DisplayUtil;

/**
 * 圆头的圆形进度条(0~100)，百分比文字由布局里的 TextView 显示
 */
public class RoundProgressBarCap extends View {

    private Paint mPaint;
    private RectF mOval = new RectF();
    private int mProgress;
    /**
     * Stroke width of the ring, 6 dp converted to pixels.
     */
    private int mRoundWidth;

    public RoundProgressBarCap(Context context) {
        this(context, null);
    }

    public RoundProgressBarCap(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Set once here for every stroke. Only the arc has ends, so the caps show only there.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mRoundWidth = DisplayUtil.dip2px(context, 6);
    }

    public void setProgress(int progress) {
        // Clamped to the range 0 to 100. Example: 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        if (size == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the full stroke width keeps both the stroke and the round caps inside the
        // view.
        float radius = size / 2f - mRoundWidth;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRoundWidth);
        mPaint.setColor(getResources().getColor(R.color.color_eeeeee));
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(getResources().getColor(R.color.color_3392e1));
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Example: a progress of 50 sweeps 180 degrees, ending at six o'clock.
        canvas.drawArc(mOval, -90, 360 * mProgress / 100f, false, mPaint);
    }
}
