/*
 * Builds the answerable view for one paper question and forwards later settings to it. The
 * getQuestionView overloads chain downward, storing the update callback and the image directory in
 * fields before the one-argument version parses the type string. That version then constructs one
 * of six question view types. The built view is cached in questionView; setCollectEnable,
 * setAnalysis, setInputResulltCallBack, the text-watcher methods and puasePlayer check its runtime
 * type and forward only to the types they handle. Because imgDir is never cleared, a later
 * one-argument call reuses the last directory that was given.
 */
package com.dralenex.test.presentation.ui.widget.viewutil;

import android.content.Context;
import android.view.View;

import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.callBack.InputResultCallBack;
import com.dralenex.test.presentation.ui.widget.common.richtext.callback.CreateViewUpdatePosition;
import com.dralenex.test.presentation.ui.widget.questionchoice.ChoiceQuestionView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillBanksView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillBanksViewOthers;
import com.dralenex.test.presentation.ui.widget.questionreading.ReadingQuestionView;
import com.dralenex.test.presentation.ui.widget.questionteachingmaterials.TeachingMaterials;
import com.dralenex.test.presentation.ui.widget.shortanswerquestion.ShortAnswerQuestionView;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.StringUtils;

public class QuestionViewUtil {
    private Context context;
    /**
     * The view that getQuestionView returned last; it is null before the first call and after a
     * type that builds no view.
     */
    private View questionView;
    /**
     * Set only by the directory overloads and never reset here, so it carries over into later
     * calls.
     */
    private String imgDir;
    private CreateViewUpdatePosition createViewUpdatePosition;
    public QuestionViewUtil(Context context) {
        this.context = context;
    }

    /**
     * Stores the callback in a field, then delegates; the field keeps this value for later calls.
     */
    public View getQuestionView(Paper.QuestionGroupsBean.QuestionsBean questionsBean, String dir , CreateViewUpdatePosition updatePosition) {
        this.createViewUpdatePosition = updatePosition;
        return getQuestionView(questionsBean,dir);
    }

    public View getQuestionView(Paper.QuestionGroupsBean.QuestionsBean questionsBean, String dir ) {
        this.imgDir = dir;
        return getQuestionView(questionsBean);
    }

    public View getQuestionView(Paper.QuestionGroupsBean.QuestionsBean questionsBean) {
        String type = questionsBean.getQuestionType();
        // A non-numeric type falls back to 0, which matches no case and yields a null view.
        int typeInt = 0;
        try {
            typeInt = Integer.parseInt(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View view = null;
        switch (typeInt) {
            // For type -1 and the choice types, the directory is applied only when it is
            // non-empty, and always before setData.
            case -1:
                TeachingMaterials teachingMaterials = new TeachingMaterials(context);
                if (!StringUtils.isEmpty(imgDir)) {
                    teachingMaterials.setImgageDir(imgDir);
                }
                teachingMaterials.setData(questionsBean);

                view = teachingMaterials;
                break;
            case 1:
            case 2:
            case 5:
                ChoiceQuestionView choiceQuestionView = new ChoiceQuestionView(context);
                context.getResources();
                // Converts 65 dp and 37 dp to pixels for the question-to-option and
                // option-to-option spacing; e.g. at density 2.0 these come to roughly 130 px and
                // 74 px.
                int space = DisplayUtil.dip2px(context, 65f);
                choiceQuestionView.setQuestionAndOptionSpace(space);
                int spaceOption = DisplayUtil.dip2px(context, 37f);
                choiceQuestionView.setOptionSpace(spaceOption);
                if (!StringUtils.isEmpty(imgDir)) {
                    choiceQuestionView.setImageDir(imgDir);
                }
                choiceQuestionView.setData(questionsBean, false);

                view = choiceQuestionView;
                break;
            case 3:
                QuestionFillBanksView questionFillBanksView = new QuestionFillBanksView(context);
                // Unlike types -1, 1, 2 and 5, this case passes imgDir even when it is null or
                // empty.
                questionFillBanksView.setImageDir(imgDir);
                questionFillBanksView.setData(questionsBean);
                view = questionFillBanksView;
                break;
            case 4:
            case 6:
            case 9:
                QuestionFillBanksViewOthers questionFillBanksViewOthers = new QuestionFillBanksViewOthers(context);
                // This case calls setData before setImageDir, the reverse of the order in case 3.
                questionFillBanksViewOthers.setData(questionsBean);
                questionFillBanksViewOthers.setImageDir(imgDir);
                view = questionFillBanksViewOthers;
                break;
            case 8:
                // Reading questions are built without an image directory.
                ReadingQuestionView readingQuestionView = new ReadingQuestionView(context);
                readingQuestionView.setData(questionsBean);
                view = readingQuestionView;
                break;
            case 7:
                ShortAnswerQuestionView shortAnswerQuestionView = new ShortAnswerQuestionView(context);
                shortAnswerQuestionView.setImgageDir(imgDir);
                shortAnswerQuestionView.setData(questionsBean);
                view = shortAnswerQuestionView;
                break;
            // Type 10, like any type that is not listed, leaves the view null.
            case 10:

                break;
        }
        this.questionView =view;
        return view;
    }

    /**
     * Reaches only the choice view and the two fill-in views; other types and a null view ignore
     * the call.
     */
    public void setCollectEnable(boolean collectEnable) {
     if(questionView instanceof ChoiceQuestionView){
         ((ChoiceQuestionView)questionView).setShowCollectTv(collectEnable);
     }else if(questionView instanceof QuestionFillBanksView){
         ((QuestionFillBanksView)questionView).setShowCollectTv(collectEnable);
     }else if(questionView instanceof QuestionFillBanksViewOthers){
         ((QuestionFillBanksViewOthers)questionView).setShowCollectTv(collectEnable);
     }
    }

    /**
     * Only the choice view and QuestionFillBanksView act on the flag; every other type is left
     * unchanged.
     */
    public void setAnalysis(boolean showAnalysis){
        if(questionView instanceof ChoiceQuestionView){
            ((ChoiceQuestionView)questionView).setAnalysis2(showAnalysis);
        }else if(questionView instanceof QuestionFillBanksView){
            ((QuestionFillBanksView)questionView).setAnalysis(showAnalysis);
        }else if(questionView instanceof QuestionFillBanksViewOthers){
        }
    }

    /**
     * Reads the cached view, so call it after getQuestionView; only the choice view and the two
     * fill-in views receive the callback.
     */
    public void setInputResulltCallBack(InputResultCallBack inputResultCallBack){
        if(questionView instanceof ChoiceQuestionView){
            ((ChoiceQuestionView)questionView).setInputResultCallBack(inputResultCallBack);
        }else if(questionView instanceof QuestionFillBanksView){
            ((QuestionFillBanksView)questionView).setInputResultCallBack(inputResultCallBack);
        }else if(questionView instanceof QuestionFillBanksViewOthers){
            ((QuestionFillBanksViewOthers)questionView).setInputResultCallBack(inputResultCallBack);
        }
    }

    /**
     * Only QuestionFillBanksView has text watchers; for any other type this method and
     * removeTextWatcher do nothing.
     */
    public void addTextWatcher(){
        if(questionView instanceof QuestionFillBanksView){
            ((QuestionFillBanksView) questionView).addTextWatcher();
        }
    }

    public void removeTextWatcher(){
        if(questionView instanceof QuestionFillBanksView){
            ((QuestionFillBanksView) questionView).removeTextWatcher();
        }
    }

    /**
     * Pauses playback only when the cached view is a TeachingMaterials view.
     */
    public void puasePlayer(){
        if(questionView instanceof TeachingMaterials){
            ((TeachingMaterials) questionView).pausePlayer();
        }
    }
}
