/*
 * Draws a ring: a light full circle first, then a colored arc for progress from 0 to 100,
 * clockwise from the top. The center shows the status bitmap if one is set, otherwise the text.
 * Each setter stores its value and calls invalidate, so onDraw always reads the current state.
 * clear resets all three values for a reused row.
 */
package com.dralenex.test.presentation.ui.widget.studentlesson;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.utils.DisplayUtil;

/**
 * 课程环节的圆形进度条：灰色底环上画完成度(0~100)，中间写环节名；
 * 设了状态图片(未解锁/已完成)时中间画图片
 */
public class RoundProgressBar extends View {

    private Paint mPaint;
    private RectF mOval = new RectF();
    private int mProgress;
    private String mText;
    private Bitmap mStatusBitmap;
    /**
     * Stroke width of the ring, 3 dp converted to pixels.
     */
    private int mRoundWidth;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRoundWidth = DisplayUtil.dip2px(context, 3);
    }

    /**
     * 复用的行先清空上一课的进度、文字和状态图片
     */
    public void clear() {
        mProgress = 0;
        mText = null;
        mStatusBitmap = null;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setStatusImageResourceId(int resId) {
        // A resId of 0 clears the bitmap, so the text shows again. Any other id is decoded anew on
        // each call.
        mStatusBitmap = resId == 0 ? null : BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout the size is 0, and nothing is drawn.
        int size = Math.min(getWidth(), getHeight());
        if (size == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is centered on the circle, so subtracting the full width leaves a margin.
        // Example: a 100 px view with a 6 px stroke gives radius 44, and the stroke reaches 47.
        float radius = size / 2f - mRoundWidth;
        // 底环
        mPaint.setStyle(Paint.Style.STROKE);
        // The single paint is shared by ring, arc and text, so style and color are set again
        // before each part.
        mPaint.setStrokeWidth(mRoundWidth);
        mPaint.setColor(getResources().getColor(R.color.color_eeeeee));
        canvas.drawCircle(cx, cy, radius, mPaint);
        // 完成度
        mPaint.setColor(getResources().getColor(R.color.color_3392e1));
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 degrees is twelve o'clock. Example: a progress of 25 gives a sweep of 90 degrees.
        canvas.drawArc(mOval, -90, 360 * mProgress / 100f, false, mPaint);
        if (mStatusBitmap != null) {
            canvas.drawBitmap(mStatusBitmap, cx - mStatusBitmap.getWidth() / 2f, cy - mStatusBitmap.getHeight() / 2f, null);
        } else if (mText != null) {
            // FILL replaces the STROKE style left over from the ring, so the text is drawn solid.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(getResources().getColor(R.color.color_474747));
            // The text size follows the radius, so the text scales with the view.
            mPaint.setTextSize(radius * 0.8f);
            mPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // ascent is negative and descent positive. Example: an ascent of -30 and a descent of
            // 8 put the baseline at cy + 11, which centers the glyphs vertically.
            canvas.drawText(mText, cx, cy - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }
}
