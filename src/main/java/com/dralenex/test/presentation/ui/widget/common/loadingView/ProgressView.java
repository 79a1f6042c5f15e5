/*
 * Draws a spinner of eight filled circles spaced evenly on a ring and animates it by cycling each
 * circle's size. init computes fixed positions and a table of size fractions once. onDraw draws
 * every circle at its fraction and, while the animation flag is set, advances an offset and
 * schedules another draw 100 ms later. Attaching or becoming visible sets the flag; detaching or
 * hiding clears it, which ends the loop after the next draw.
 */
package com.dralenex.test.presentation.ui.widget.common.loadingView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dralenex.test.R;

public class ProgressView extends View {
    Paint mPaint = new Paint();
    protected Circle[] smallcircles;
    private Context mContext;
    private int samllcircleCount = 8;
    private Circle mCircle;
    private int radiumBig;
    private int radiumSmall;
    private float[] percentRadium;
    private int offsetPercent;

    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        init();
    }

    public ProgressView(Context context) {
        this(context, null);
    }

    private void init() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mContext.getResources().getColor(R.color.color_1ba8ed));
        smallcircles = new Circle[samllcircleCount];
        mCircle = new Circle();

        percentRadium = new float[samllcircleCount];
        radiumBig = getResources().getDimensionPixelOffset(R.dimen.loading_view_height);
        // Integer division gives 180/8 = 22 degrees. With a ring radius of 40 px, the small radius
        // is (int)(40 × sin 22°) = 14, close to half of the 2 × 40 × sin 22.5° ≈ 30.6 px between
        // neighbouring centres, so adjacent circles nearly touch.
        double mm = Math.sin(Math.toRadians(180 / samllcircleCount));
        radiumSmall = (int) (radiumBig * mm);

        // The ring centre is offset by radiumBig + radiumSmall on both axes so circles at the
        // ring's left and top stay inside the view; it must be set before getCenterXY runs in the
        // loop below.
        mCircle.setCenterX(radiumBig + radiumSmall);
        mCircle.setCenterY(radiumBig + radiumSmall);
        offsetPercent = 0;
        //set circle Center
        for (int i = 0; i < samllcircleCount; i++) {
            Circle circle = new Circle();
            int[] center = getCenterXY(i);
            circle.setCenterX(center[0]);
            circle.setCenterY(center[1]);

            // Fractions run from 7/8 for index 0 down to 0 for index 7, so in every frame one
            // circle is drawn with zero radius.
            float percent = 1f / samllcircleCount * ((samllcircleCount - 1) - i);
            percentRadium[i] = percent;
            smallcircles[i] = circle;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and forces an exact square, of side 2 × (40 + 14) = 108
        // px in the example above.
        super.onMeasure(MeasureSpec.makeMeasureSpec((radiumBig + radiumSmall) * 2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((radiumBig + radiumSmall) * 2, MeasureSpec.EXACTLY));
    }

    private int[] getCenterXY(int positon) {
        int degree = 360 / samllcircleCount;
        int postionDegree = degree * positon;
        // Position 0 lands at (centreX + radiumBig, centreY); each step adds 45 degrees, converted
        // to radians with 3.14 as pi.
        int x = (int) (mCircle.centerX + radiumBig * Math.cos(3.14 * postionDegree / 180));
        int y = (int) (mCircle.centerY + radiumBig * Math.sin(3.14 * postionDegree / 180));
        return new int[]{x, y};
    }

    public static int getDistance(int[] b1, int[] b2) {
        float x, y, d;

        x = b1[0] - b2[0];
        y = b1[1] - b2[1];
        d = x * x + y * y;
        return (int) Math.sqrt(d);
    }


    private void stopAnimation() {
        startAnimation = false;
    }

    private void startAnimation() {
        startAnimation = true;
        // Starts the redraw loop, which onDraw then keeps going.
        postInvalidateDelayed(100);
    }

    boolean startAnimation = false;

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        switch (visibility) {
            case View.GONE:
            case View.INVISIBLE:
                stopAnimation();
                break;
            case View.VISIBLE:
            default:
                startAnimation();
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < samllcircleCount; i++) {
            Circle circle = smallcircles[i];
            // Adding offsetPercent shifts the size table along the circles. At offset 1, circle 0
            // uses 6/8 and circle 7 uses 7/8, so the largest circle moves to the next lower index
            // each frame.
            float percent = percentRadium[(offsetPercent + i) % samllcircleCount];
            canvas.drawCircle(circle.centerX, circle.centerY, radiumSmall * percent, mPaint);
        }
        if (startAnimation) {
            offsetPercent++;
            if (offsetPercent >= samllcircleCount) {
                offsetPercent = 0;
            }
            postInvalidateDelayed(100);
        }
    }


    public class Circle {
        int centerX;
        int centerY;

        public int getCenterX() {
            return centerX;
        }

        public void setCenterX(int centerX) {
            this.centerX = centerX;
        }

        public int getCenterY() {
            return centerY;
        }

        public void setCenterY(int centerY) {
            this.centerY = centerY;
        }
    }
}
