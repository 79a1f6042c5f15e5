/*
 * Displays the analysis of a single question inside a frame container and lets the user trigger a
 * collect action from it. initOtherView must run before addAnalysisView, because addAnalysisView
 * adds into the container found there. addAnalysisView creates a CollecQuestionPresenter. For the
 * two supported analysis view types it shows their collect control and routes its click to
 * collectQuestion, which sends the ids held by the base fragment to that presenter.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dralenex.test.R;
import com.dralenex.test.presentation.presenters.CollecQuestionPresenter;
import com.dralenex.test.presentation.ui.widget.questionchoice.QuestionChoiceAnalysisView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillInBanksAnslysisView;

public class FragmentQuestionAnalysis extends FragmentBaseQuestionAnalysis {

    private FrameLayout contentView;
    private CollecQuestionPresenter collecQuestionPresenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Both ids go into the fragment arguments under the keys question_id and practice_result_id,
     * which Android keeps when it recreates the fragment.
     */
    public static FragmentQuestionAnalysis newInstance(String quetionId, String questionResultId) {

        FragmentQuestionAnalysis fragmentQuestionAnalysis = new FragmentQuestionAnalysis();
        Bundle bundle = new Bundle();
        bundle.putString("question_id", quetionId);
        bundle.putString("practice_result_id", questionResultId);

        fragmentQuestionAnalysis.setArguments(bundle);
        return fragmentQuestionAnalysis;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_analysis;
    }


    @Override
    public void addAnalysisView(View analysisView) {
        // A null view is skipped here, yet the presenter is still created; since null matches
        // neither instanceof check, no collect control gets wired.
        if (analysisView != null)
            contentView.addView(analysisView);

        collecQuestionPresenter = new CollecQuestionPresenter(this);
        if (analysisView instanceof QuestionChoiceAnalysisView) {
            ((QuestionChoiceAnalysisView) analysisView).setShowCollect(true);
            ((QuestionChoiceAnalysisView) analysisView).setCollectTvOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collectQuestion();
                }
            });

        } else if (analysisView instanceof QuestionFillInBanksAnslysisView) {
            ((QuestionFillInBanksAnslysisView) analysisView).setShowCollect(true);
            ((QuestionFillInBanksAnslysisView) analysisView).setCollectTvOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collectQuestion();
                }
            });
        }
    }

    /**
     * Passes questionId, questionResultId and the base presenter's practice id to cancelCollect.
     * It is only reachable through the click listeners set in addAnalysisView, so
     * collecQuestionPresenter is already assigned when it runs.
     */
    private void collectQuestion() {
        collecQuestionPresenter.cancelCollect(questionId, questionResultId, presenter.getStudentLessonPraticeId());
    }


    @Override
    public void initOtherView(View view) {
        contentView = (FrameLayout) view.findViewById(R.id.layout_content);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
