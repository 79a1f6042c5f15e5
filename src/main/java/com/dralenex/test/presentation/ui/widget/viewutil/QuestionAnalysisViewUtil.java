/*
 * Builds the read-only analysis view for a question by parsing its type string and choosing either
 * a choice view or a fill-in view, then keeps the result in a field. setCollectEnable and
 * viewAnalysis forward to that cached view according to its runtime type. They therefore act only
 * after getAnalysisView has been called, and only on the view it returned most recently.
 */
package com.dralenex.test.presentation.ui.widget.viewutil;

import android.content.Context;
import android.view.View;

import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.presentation.ui.widget.questionchoice.QuestionChoiceAnalysisView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillInBanksAnslysisView;

public class QuestionAnalysisViewUtil {
    private Context context;
    private View analysisView;

    public QuestionAnalysisViewUtil(Context context) {
        this.context = context;
    }

    public View getAnalysisView(QueryQuestionInfo analysisQuestion) {
        String type = analysisQuestion.getQuestionType();
        // Stays 0 when the type is not an integer; 0 matches no case, so a type such as "abc"
        // makes the method return null.
        int typeInt = 0;
        try {
            typeInt = Integer.parseInt(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View view = null;
        // Types 1, 2 and 5 use the choice view; 3, 4, 6, 7 and 9 use the fill-in view; 8 and every
        // other value give null.
        switch (typeInt) {
            case 1:
            case 2:
            case 5:
                QuestionChoiceAnalysisView choiceView = new QuestionChoiceAnalysisView(context);
                choiceView.setData(analysisQuestion);
                view = choiceView;
                break;
            case 3:
            case 4:
            case 6:
            case 7:
            case 9:
                QuestionFillInBanksAnslysisView questionFillInBanksAnslysisView = new QuestionFillInBanksAnslysisView(context);
                questionFillInBanksAnslysisView.setData(analysisQuestion);
                view = questionFillInBanksAnslysisView;
                break;
            case 8:
                break;
        }
        // The two forwarding methods below read this field; after a null result they do nothing.
        this.analysisView = view;
        return view;
    }

    /**
     * Reaches only the two analysis view types, so the call is ignored when no view has been
     * built.
     */
    public void setCollectEnable(boolean collectEnable) {
        if(analysisView instanceof QuestionChoiceAnalysisView) {
            ((QuestionChoiceAnalysisView)analysisView).setCollectEnable(collectEnable);
        }else if(analysisView instanceof QuestionFillInBanksAnslysisView){
            ((QuestionFillInBanksAnslysisView) analysisView).setCollectEnable(collectEnable);
        }
    }

    public void viewAnalysis(){
        if(analysisView instanceof QuestionChoiceAnalysisView) {
            ((QuestionChoiceAnalysisView)analysisView).viewAnalysis();
        }else if(analysisView instanceof QuestionFillInBanksAnslysisView){
            ((QuestionFillInBanksAnslysisView) analysisView).viewAnalysis();
        }
    }
}
