/*
 * Inflates a layout that contains a ReadingAnalysisView and forwards each question given to
 * setData to it, also keeping the most recent one in a field.
 */
package com.dralenex.test.presentation.ui.widget.questionreading;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.QueryQuestionInfo;

public class QuestionReadingAnalysisView extends FrameLayout {
    QueryQuestionInfo queryQuestionInfo;
    private LayoutInflater layoutInflater;
    private ReadingAnalysisView mReadingAnalysisView;

    public QuestionReadingAnalysisView(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.fragment_question_analysis, this, true);
        initView();
    }

    protected void initView() {
        // The cast requires layout_reading in fragment_question_analysis to be a
        // ReadingAnalysisView; any other view type there throws ClassCastException.
        mReadingAnalysisView = (ReadingAnalysisView) findViewById(R.id.layout_reading);
    }


    public void setData(QueryQuestionInfo queryQuestionInfo) {
        this.queryQuestionInfo = queryQuestionInfo;
        mReadingAnalysisView.setData(queryQuestionInfo);
    }
}
