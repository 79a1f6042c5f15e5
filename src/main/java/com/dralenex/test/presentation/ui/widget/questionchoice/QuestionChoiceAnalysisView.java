/*
 * Shows a choice question in analysis mode inside a scrolling container, with an answer-analysis
 * panel placed beneath it. The constructor inflates the layout, switches the inner
 * ChoiceQuestionView into analysis mode, sets its spacing and appends a QuestionAnalysisView to
 * it. setData turns the comma-separated user and correct answer strings into option lists before
 * both child views receive the question. The collect-button setters and viewAnalysis only forward
 * to the child views.
 */
package com.dralenex.test.presentation.ui.widget.questionchoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ScrollView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.OptionsBean;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.presentation.ui.callBack.OnClickListenerCallBack;
import com.dralenex.test.presentation.ui.widget.QuestionAnalysisView;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionChoiceAnalysisView extends ScrollView {

    private LayoutInflater layoutInflater;
    private ChoiceQuestionView mChoiceQuestionView;



    private QuestionAnalysisView mAnalysisView;

    /**
     * Clicking inside the analysis panel tells the choice view to reveal the result, so the two
     * children stay linked without this class tracking any state of its own.
     */
    public QuestionChoiceAnalysisView(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.fragment_question_choice_analysis, this, true);
        mChoiceQuestionView = (ChoiceQuestionView) findViewById(R.id.layout_analysis);
        mChoiceQuestionView.setAnalysis(true);
        context.getResources();
        int c26 = DisplayUtil.dip2px(context,29);
        mChoiceQuestionView.setQuestionAndOptionSpace(c26);
        int c22 = DisplayUtil.dip2px(context,22);
        mChoiceQuestionView.setOptionSpace(c22);

        mAnalysisView = new QuestionAnalysisView(getContext());

        mAnalysisView.setOnClickListenerCallBack(new OnClickListenerCallBack() {
            @Override
            public void onClick() {
                mChoiceQuestionView.setShowResult(true,true);
            }
        });

        mChoiceQuestionView.addView(mAnalysisView);
    }

    /**
     * 转换答案
     */
    private List<AnswerOption> getAnswerList(String answer,List<OptionsBean> optionsBeanList){
        // Each comma-separated token is matched against the options in turn. The first option
        // whose name or content equals the token is taken, and tokens with no match are dropped.
        // For example, "A,C" with options named A, B and C gives [A, C], while "A,X" gives only
        // [A]. A repeated token adds the same option twice.
        String[] answers = answer.split(",");
        List<AnswerOption> userAnswers = new ArrayList<>();

        for (int i =0;i<answers.length;i++){
            for (OptionsBean optionsBean :optionsBeanList){
                String name = optionsBean.getName();
                String content = optionsBean.getContent();
                // Because && binds tighter than ||, this reads as a name match or a content match,
                // and an empty name or content never counts as a match.
                if (!StringUtils.isEmpty(name)&&name.equals(answers[i])||(!StringUtils.isEmpty(content)&&content.equals(answers[i]))){
                    userAnswers.add(optionsBean);
                    break;
                }
            }
        }

        return userAnswers;
    }


    public void setData(QueryQuestionInfo analysisQuestion) {
        List<OptionsBean> optionsList = analysisQuestion.getOptions();

        // A null options list makes the loop in getAnswerList throw, which is caught here, so the
        // view still renders whatever answer lists the question already held.
        try{

            String result = analysisQuestion.getResult();
            if (!StringUtils.isEmpty(result)){
                analysisQuestion.setUserAnswers(getAnswerList(result,optionsList));
            }

            String correctResult = analysisQuestion.getCorrectResult();
            if (!StringUtils.isEmpty(correctResult)){
                analysisQuestion.setAnswers(getAnswerList(correctResult,optionsList));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // This runs after the conversion so that both child views see the freshly set user and
        // correct answer lists.
        mChoiceQuestionView.setData(analysisQuestion,true);
        mAnalysisView.setData(analysisQuestion);

    }

    public void setShowCollect(boolean show){
        mChoiceQuestionView.setShowCollectTv(show);
    }

    public void setCollectTvOnclickListener(OnClickListener onclickListener){
        mChoiceQuestionView.setCollectTvOnclickListener(onclickListener);
    }

    public void setCollectEnable(boolean enable){
        mChoiceQuestionView.setCollectEnable(enable);
    }

    public void viewAnalysis() {
        mAnalysisView.viewAnalysis();
    }

}
