/*
 * Provides the analysis variant of ViewReading: it supplies its own layout, and in initViewD it
 * puts the content ChoiceQuestionView into analysis mode and appends a QuestionAnalysisView below
 * it.
 */
package com.dralenex.test.presentation.ui.widget.questionreading;

import android.content.Context;
import android.util.AttributeSet;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QuestionGuide;
import com.dralenex.test.presentation.ui.widget.QuestionAnalysisView;
import com.dralenex.test.presentation.ui.widget.questionchoice.ChoiceQuestionView;

/**
 * 阅读理解D
 */
public class ReadingAnalysisView extends ViewReading {

    /**
     * These fields are assigned in initViewD, which runs inside the ViewReading constructor before
     * this class's field initializers. Giving them initializers would reset them to those values
     * after construction.
     */
    ChoiceQuestionView choiceQuestionView;
    QuestionAnalysisView questionAnalysisView;

    public ReadingAnalysisView(Context context) {
        super(context);
    }

    public ReadingAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    public int getLayoutRes() {
        return R.layout.view_reading_analysis;
    }

    @Override
    public void initViewD() {
        // In view_reading_analysis the id contentView must be a ChoiceQuestionView, while
        // ReadingQuestionView looks up the same id in its own layout as a ViewPager.
        choiceQuestionView = (ChoiceQuestionView) findViewById(R.id.contentView);
        choiceQuestionView.setAnalysis(true);
        // mContext is available here because both ViewReading constructors assign it before they
        // call initView.
        questionAnalysisView = new QuestionAnalysisView(mContext);
        choiceQuestionView.addView(questionAnalysisView);

    }

    /**
     * 设置引导题和子题
     */
    public void setDatas(Paper.QuestionGroupsBean.QuestionsBean childQuestion,  QuestionGuide guide) {
        choiceQuestionView.setData(childQuestion, true);
    }
}
