/*
 * Shows a question number in a filled circle on a paper result screen, colored by whether the
 * answer was correct. Sizing and text size match the commit-screen circle. setData() stores the
 * result and applies the color, and update() reapplies it, so setData() must come first.
 */
package com.dralenex.test.presentation.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.PaperResult;
import com.dralenex.test.presentation.ui.widget.common.CircleTextView;

public class PaperResultCircleTextView extends CircleTextView {

    private Context context;
    private Resources resources;
    PaperResult.QuestionResultsBean questionResultsBean;

    private int circleWidth;
    public PaperResultCircleTextView(Context context) {
        this(context, null);
    }

    public PaperResultCircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        resources = context.getResources();
        init();
    }

    private void init(){
        circleWidth = getResources().getDimensionPixelOffset(R.dimen.circle_width);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(circleWidth, circleWidth);
        // Square size from the circle_width dimension, in pixels as LayoutParams need.
        setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.sp_14));
    }

    public void setData(PaperResult.QuestionResultsBean questionResultsBean){
        this.questionResultsBean = questionResultsBean;
        setText(questionResultsBean.getNum());
        setCircleBg();
    }

    private void setCircleBg(){
        // Correct answers get color_3392e1, others color_fd1d2f. The fill, stroke and white text
        // are the same in both cases, so only the fill color differs.
        if(questionResultsBean.isCorrect()){
            setHasCircleBg(true);
            setColor(resources.getColor(R.color.color_3392e1));
            setStroke(false);
            setTextColor(resources.getColor(R.color.white));
        }else{
            setHasCircleBg(true);
            setColor(resources.getColor(R.color.color_fd1d2f));
            setStroke(false);
            setTextColor(resources.getColor(R.color.white));
        }
    }

    public void update(){
        setCircleBg();
    }
}
