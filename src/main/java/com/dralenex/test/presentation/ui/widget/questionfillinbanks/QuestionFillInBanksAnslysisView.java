/*
 * Shows a fill-in question together with its analysis inside a scroll view. The inflated layout
 * holds two question widgets, and setData shows exactly one of them, chosen by isFillBanks(). It
 * passes the question to that widget and appends the single QuestionAnalysisView to it. The
 * collect-button methods send their calls to whichever widget setData chose, using the question it
 * stored, so setData must be called before any of them.
 */
package com.dralenex.test.presentation.ui.widget.questionfillinbanks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.presentation.ui.widget.QuestionAnalysisView;

/**
 * 填空题 题目分析
 * 包含题目和分析 两部分
 */
public class QuestionFillInBanksAnslysisView extends ScrollView {
    private LayoutInflater layoutInflater;
    private QuestionFillBanksView mQuestionFillBanks;
    private QuestionAnalysisView mAnalysisView;
    private QuestionFillBanksViewOthers mQuestionFillBanksOthers;
    /**
     * The question given to the last setData call; the collect-button methods read it to choose
     * which widget to address.
     */
    QueryQuestionInfo analysisQuestion;

    public QuestionFillInBanksAnslysisView(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.fragment_fill_in_banks_analysis, this, true);
        mQuestionFillBanksOthers = (QuestionFillBanksViewOthers) findViewById(R.id.layout_question_others);
        // Locks input on the other-type widget at construction; the non-fill-banks branch of
        // setData locks it again after loading data.
        mQuestionFillBanksOthers.setCanInput(false);
        mQuestionFillBanks = (QuestionFillBanksView) findViewById(R.id.layout_question);

        // Created in code rather than taken from the layout, so it has no parent until setData
        // adds it to one of the two widgets.
        mAnalysisView=new QuestionAnalysisView(context);
    }



    public void setData(QueryQuestionInfo analysisQuestions) {
        this.analysisQuestion = analysisQuestions;
        // A view can have only one parent, and addView throws IllegalStateException for a view
        // that already has one. Detaching first lets setData run again, even when the question
        // type switches between the two widgets.
        if (mAnalysisView.getParent() != null) {
            ((ViewGroup) mAnalysisView.getParent()).removeView(mAnalysisView);
        }
        if (analysisQuestions.isFillBanks()) {
            mQuestionFillBanks.setVisibility(VISIBLE);
            mQuestionFillBanksOthers.setVisibility(GONE);

            mAnalysisView.setData(analysisQuestions);

            mQuestionFillBanks.setData(analysisQuestions);
            // Analysis mode is switched on only for the fill-banks widget; the other widget
            // instead gets setCanInput(false) below.
            mQuestionFillBanks.setAnalysis(true);
            mQuestionFillBanks.addView(mAnalysisView);

        } else {
            mQuestionFillBanks.setVisibility(GONE);
            mQuestionFillBanksOthers.setVisibility(VISIBLE);

            mAnalysisView.setData(analysisQuestions);

            mQuestionFillBanksOthers.setData(analysisQuestions);
            mQuestionFillBanksOthers.addView(mAnalysisView);
            mQuestionFillBanksOthers.setCanInput(false);

        }
    }

    /**
     * Like the two methods after it, this reads analysisQuestion, so it needs a prior setData
     * call.
     */
    public void setShowCollect(boolean showCollect) {
        if(analysisQuestion.isFillBanks()){
            mQuestionFillBanks.setShowCollectTv(showCollect);
        }else{
            mQuestionFillBanksOthers.setShowCollectTv(showCollect);
        }
    }

    public void setCollectTvOnclickListener(View.OnClickListener onclickListener) {
        if(analysisQuestion.isFillBanks()){
            mQuestionFillBanks.setCollectTvOnclickListener(onclickListener);
        }else{
            mQuestionFillBanksOthers.setCollectTvOnclickListener(onclickListener);
        }
    }

    public void setCollectEnable(boolean enable) {
        if(analysisQuestion.isFillBanks()){
            mQuestionFillBanks.setCollectEnable(enable);
        }else{
            mQuestionFillBanksOthers.setCollectEnable(enable);
        }
    }

    /**
     * Only forwards to the shared analysis view, whichever widget currently holds it.
     */
    public void viewAnalysis() {//查看解析
        mAnalysisView.viewAnalysis();
    }
}
