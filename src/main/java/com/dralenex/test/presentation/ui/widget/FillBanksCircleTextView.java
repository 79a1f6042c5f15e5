/*
 * Draws a question number as an outlined circle for a fill-in-the-blanks screen. Unlike the other
 * circle views, its style never depends on the question data, so setData() and update() always
 * produce the same look.
 */
package com.dralenex.test.presentation.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.widget.common.CircleTextView;

public class FillBanksCircleTextView extends CircleTextView {

    private Context context;
    private Resources resources;
    private Paper.QuestionGroupsBean.QuestionsBean questionsBean;

    int circleWidth;
    public FillBanksCircleTextView(Context context) {
        this(context, null);
    }

    public FillBanksCircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        resources = context.getResources();
        init();
    }

    private void init(){
        // A raw 20 pixels, not a dimension resource, so the circle's physical size changes with
        // screen density.
        circleWidth = 20;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(circleWidth, circleWidth);
        setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER);
        // The dimension is already in pixels, hence the pixel unit.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.sp_12));
    }

    public void setData(Paper.QuestionGroupsBean.QuestionsBean questionsBean){
        // The question is stored, but only its number is used; the style below ignores it.
        this.questionsBean = questionsBean;
        setText(questionsBean.getNum());
        setCircleBg();
    }

    /**
     * Always an unfilled circle with a color_3392e1 stroke and text in the same color.
     */
    private void setCircleBg(){

        setHasCircleBg(false);
        setStroke(true);
        setStrokeColor(resources.getColor(R.color.color_3392e1));
        setTextColor(resources.getColor(R.color.color_3392e1));
    }

    public void update(){
        setCircleBg();
    }
}
