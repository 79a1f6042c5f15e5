/*
 * A TextView that can paint a filled circle, an inset ring and a diagonal slash behind its text.
 * onSizeChanged supplies the geometry: it centres the circle and takes the radius from the smaller
 * side. onDraw then paints the enabled layers before the text. Colour setters update the matching
 * Paint and redraw, while the boolean toggles take effect on the next draw.
 */
package com.dralenex.test.presentation.ui.widget.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.dralenex.test.utils.DisplayUtil;

public class CircleTextView extends TextView {

    /**
     * 圆点的颜色
     */
    private int defaultColor = 0x000000;
    /**
     * 是否带斜划线
     */
    private boolean hasSlashLine;
    /**
     * 是否带圆点背景
     */
    private boolean hasCircleBg = false;

    /**
     * 斜线颜色
     */
    private int slashColor;

    /**
     * 是否有边线
     */
    private boolean hasStroke = true;

    /**
     * 边框颜色
     */
    private int stickColor;

    private Paint circlePaint;
    private Paint slashPaint;

    /**
     * 边框
     */
    private Paint stickPaint;

    /**
     * 半径
     */
    private int outerRadius;

    /**
     * These are set in onSizeChanged and stay 0 until the first size change, so nothing is drawn
     * before layout.
     */
    private int centerX;
    private int centerY;
    private int lineWidth;

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleTextView(Context context) {
        this(context, null);
    }

    /**
     * The stroke and slash paints both start with stickColor, still 0 here; setStrokeColor and
     * setSlashColor give them separate colours later.
     */
    private void init() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(defaultColor);
        circlePaint.setStyle(Paint.Style.FILL);

        stickPaint = new Paint();
        stickPaint.setAntiAlias(true);
        stickPaint.setColor(stickColor);
        stickPaint.setStyle(Paint.Style.STROKE);

        slashPaint = new Paint();
        slashPaint.setAntiAlias(true);
        slashPaint.setColor(stickColor);
        slashPaint.setStyle(Paint.Style.FILL);
        // One dp, converted to pixels by DisplayUtil, sets the width of both the ring and the
        // slash.
        lineWidth = DisplayUtil.dip2px(getContext(), 1);
        slashPaint.setStrokeWidth(lineWidth);
        stickPaint.setStrokeWidth(lineWidth);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hasCircleBg) {
            canvas.drawCircle(centerX, centerY, outerRadius, circlePaint);
        }
        if (hasStroke) {
            // The ring is inset by two line widths. With radius 30 and a 3 px line it is drawn at
            // radius 24, inside the filled circle.
            canvas.drawCircle(centerX, centerY, outerRadius - 2 * lineWidth, stickPaint);
        }

        //斜线
        if (hasSlashLine) {
            // The slash runs corner to corner across the square around the circle, so it reaches
            // past the circle's edge.
            canvas.drawLine(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius, slashPaint);
        }
        // Calling super last draws the text over the painted shapes.
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Log.v("circleTextView", w + "," + h);
        centerX = w / 2;
        centerY = h / 2;

        // The radius comes from the smaller side. For 100x60 it is 30, the
        // half-height.
        outerRadius = Math.min(w, h) / 2;

    }

    public void setColor(int color) {
        this.defaultColor = color;
        circlePaint.setColor(this.defaultColor);
        invalidate();
    }

    public boolean isHasCircleBg() {
        return hasCircleBg;
    }

    public void setHasCircleBg(boolean hasCircleBg) {
        // Unlike the colour setters, this does not invalidate, so the change shows on the next
        // redraw.
        this.hasCircleBg = hasCircleBg;
    }

    public void setStrokeColor(int color) {
        this.stickColor = color;
        stickPaint.setColor(this.stickColor);
        invalidate();
    }

    public void setStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
    }

    public boolean isHasSlashLine() {
        return hasSlashLine;
    }

    public void setHasSlashLine(boolean hasSlashLine) {
        this.hasSlashLine = hasSlashLine;
    }

    public int getSlashColor() {
        return slashColor;
    }

    public void setSlashColor(int slashColor) {
        this.slashColor = slashColor;
        slashPaint.setColor(slashColor);
        invalidate();
    }
}
