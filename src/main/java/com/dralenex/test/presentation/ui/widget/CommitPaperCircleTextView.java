/*
 * Draws a question number in a circle on a paper-commit screen, styled by whether the question has
 * any recorded results. init() gives it a square size from the circle_width dimension and a fixed
 * text size. setData() stores the question and applies the style. update() reapplies the style
 * after the question's results change, so it needs setData() to have run first.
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

public class CommitPaperCircleTextView extends CircleTextView {

    private Context context;
    private Resources resources;
    private Paper.QuestionGroupsBean.QuestionsBean questionsBean;

    int circleWidth;
    public CommitPaperCircleTextView(Context context) {
        this(context, null);
    }

    public CommitPaperCircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        resources = context.getResources();
        init();
    }

    private void init(){
        // Layout params use pixels, so the dimension is turned into pixels here and used for both
        // sides to keep the view square.
        circleWidth = getResources().getDimensionPixelOffset(R.dimen.circle_width);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(circleWidth, circleWidth);
        setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER);
        // COMPLEX_UNIT_PX is needed because getDimensionPixelSize already returns pixels; passing
        // it as sp would scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.sp_14));
    }

    public void setData(Paper.QuestionGroupsBean.QuestionsBean questionsBean){
        this.questionsBean = questionsBean;
        setText(questionsBean.getNum());
        setCircleBg();
    }

    private void setCircleBg(){
        // A null results list and an empty one both count as unanswered.
        if(questionsBean.getResultsBean() == null ||questionsBean.getResultsBean().isEmpty()){
            // Unanswered: an outline only, with a colorGray stroke and color_202020 text.
            setHasCircleBg(false);
            setColor(-1);
            setStroke(true);
            setStrokeColor(resources.getColor(R.color.colorGray));
            setTextColor(resources.getColor(R.color.color_202020));
        }else{
            // Answered: a filled color_3392e1 circle with white text and no stroke.
            setHasCircleBg(true);
            setColor(resources.getColor(R.color.color_3392e1));
            setStroke(false);
            setTextColor(resources.getColor(R.color.white));
        }

    }

    public void update(){
        setCircleBg();
    }
}
