/*
 * A question's answer result and its explanation are shown in two containers, both hidden until
 * the caller reveals them. setData takes the question, which must be an InteractQuestion, and sets
 * the correct/incorrect status line. It also loads the correct and user answers and, for fill-in
 * and short-answer questions, indexes the correct answers by blank name. It then calls init, which
 * rebuilds both containers. The result container shows comma-joined options for choice questions.
 * For fill-in questions it shows one row per blank, with user answers in red unless they match the
 * correct blank. showResult and showAnalysis reveal the containers afterwards, and viewAnalysis
 * hides the result container again.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.InteractQuestion;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.presentation.ui.callBack.OnClickListenerCallBack;
import com.dralenex.test.presentation.ui.widget.common.CircleTextView;
import com.dralenex.test.presentation.ui.widget.common.WordWrapView;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionTextViewUtil;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InteractAnalysisView extends LinearLayout {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private LinearLayout layoutResult, layoutAnalysis;
    private TextView tvResultStatus;
    private boolean isOpen;
    private int type;
    private InteractQuestion analysisQuestion;
    private OnClickListenerCallBack onClickListenerCallBack;
    String imgDir;
    /**
     * Both colours are resolved once in the constructor. Blue marks correct content and red marks
     * wrong content.
     */
    private int red, blue;

    List<AnswerOption> correctResult = new ArrayList<>();
    List<AnswerOption> result = new ArrayList<>();
    /**
     * Maps a blank's name to its correct AnswerOption. It is filled in setData and read when
     * colouring each user answer in createFillBanksResultView.
     */
    Map<String,AnswerOption> fillCorrectResultMap=new HashMap<>();

    public InteractAnalysisView(Context context) {
        this(context, null);
    }

    public InteractAnalysisView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.view_interact_analysis, this, true);
        layoutResult = (LinearLayout) findViewById(R.id.result);
        layoutAnalysis = (LinearLayout) findViewById(R.id.analysis);
        tvResultStatus = (TextView) findViewById(R.id.tv_result_status);
        // Both containers start hidden, so nothing appears before setData and an explicit
        // showResult or showAnalysis.
        layoutAnalysis.setVisibility(GONE);
        layoutResult.setVisibility(GONE);
        red = getResources().getColor(R.color.red);
        blue = getResources().getColor(R.color.color_00A0E9);
    }


    /**
     * Only the result container is hidden here. The analysis container keeps whatever visibility
     * it had.
     */
    public void viewAnalysis() {
        isOpen = false;
        layoutResult.setVisibility(GONE);
    }


    /**
     * Returns null unless the text is non-empty and contains "(或)". Otherwise it splits on that
     * marker, with the parentheses escaped because split takes a regex, so "3(或)三" gives ["3",
     * "三"].
     */
    private String[] splite(String result) {
        String[] resultSplite = null;
        if (!StringUtils.isEmpty(result) && result.contains("(或)")) {
            resultSplite = result.split("\\(或\\)");
        }
        return resultSplite;
    }


    /**
     * Bounds are set to 15dp square because setCompoundDrawables uses the drawable's own bounds.
     * Without them the icon would not be drawn at a size.
     */
    private Drawable getDrawable(int drawableRes) {
        Drawable drawable = getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 15), DisplayUtil.dip2px(getContext(), 15));
        return drawable;

    }

    /**
     * The cast throws ClassCastException for any other question class, and getResultsBean must
     * return non-null. A correctness flag other than 1 or 0 leaves the status text and colour from
     * an earlier binding.
     */
    public void setData(Paper.QuestionGroupsBean.QuestionsBean questionsBean, String imgDir) {
        analysisQuestion = (InteractQuestion) questionsBean;
        this.imgDir = imgDir;
        if (analysisQuestion.hasResult()) {
            tvResultStatus.setVisibility(VISIBLE);
        } else
            tvResultStatus.setVisibility(GONE);

        if (analysisQuestion.getInteractCorrect() == 1) {
            tvResultStatus.setText("回答正确");
            tvResultStatus.setTextColor(getResources().getColor(R.color.color_9ccc65));
            tvResultStatus.setCompoundDrawables(getDrawable(R.mipmap.icon_rigth), null, null, null);
        } else if (analysisQuestion.getInteractCorrect() == 0) {
            tvResultStatus.setText("回答错误");
            tvResultStatus.setCompoundDrawables(getDrawable(R.mipmap.icon_wrong), null, null, null);
            tvResultStatus.setTextColor(getResources().getColor(R.color.color_f03643));
        }
        correctResult = analysisQuestion.getAnswers();
        result = analysisQuestion.getResultsBean().getUserAnswers();
        // The name map is built only for fill-in and short-answer questions, the only types whose
        // rows compare per blank.
        if(correctResult!=null&&(analysisQuestion.isFillBanks()||analysisQuestion.isShortAnswerQuestion())){
            for(AnswerOption fillBankResult:correctResult){
                fillCorrectResultMap.put(fillBankResult.getName(),fillBankResult);
            }
        }
        // init must come last because it reads correctResult, result, imgDir and the map set
        // above.
        init();
    }

    /**
     * Hides both containers and removes their children, so repeated setData calls rebuild the
     * views instead of stacking them. The result view depends on the question type, and the
     * analysis sections are added in the order guide, analysis, knowledge points, each only when
     * it has content.
     */
    private void init() {
        layoutAnalysis.setVisibility(GONE);
        layoutResult.setVisibility(GONE);
        String analysis = analysisQuestion.getAnalysis();
        List<QueryQuestionInfo.KnowledgePoint> knowledgePoints = analysisQuestion.getKnowledgePoint();
        String guide = analysisQuestion.getGuideThink();
        layoutResult.removeAllViews();
        layoutAnalysis.removeAllViews();
        if (analysisQuestion.isFillBanks() ||analysisQuestion.isShortAnswerQuestion()) {
            layoutResult.addView(createFillBanksResultViews("正确答案:", 0, correctResult));
            // The user's row is added only when the user gave at least one answer.
            if (result != null && result.size() != 0)
                layoutResult.addView(createFillBanksResultViews("你的答案:", 1, result));
        } else if (analysisQuestion.isChoiceQuestion()) {
            layoutResult.addView(createResultView());
        } else if (analysisQuestion.isFillInBanksOthers()) {
        }

        if (!StringUtils.isEmpty(guide)) {
            layoutAnalysis.addView(createContentView("引导思考", guide));
        }
        if (!StringUtils.isEmpty(analysis))
            layoutAnalysis.addView(createContentView("解析", analysis));
        if (knowledgePoints != null && knowledgePoints.size() != 0) {
            layoutAnalysis.addView(createExamView("知识点", knowledgePoints));
        }


    }

    public void showResult() {
        layoutResult.setVisibility(VISIBLE);
    }

    public void showAnalysis() {
        layoutAnalysis.setVisibility(VISIBLE);
    }

    public boolean isShowAnalysis() {
        return layoutAnalysis.getVisibility() == VISIBLE;
    }


    public InteractQuestion getAnalysisQuestion() {
        return analysisQuestion;
    }

    public void setAnalysisQuestion(InteractQuestion analysisQuestion) {
        this.analysisQuestion = analysisQuestion;
    }

    /**
     * Builds the choice-question result. Correct option names are joined with commas, and the
     * trailing comma is removed, so options A and C give "A,C". When checkResult2 reports correct,
     * the user line reuses that text in blue. Otherwise the user's option names are joined the
     * same way and shown in red. An empty user line hides both its title and value, and the
     * is-right view is always hidden.
     */
    private View createResultView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question_analysis_choice_result, null);
        TextView tvYourResult = view.findViewById(R.id.tv_your_result);
        TextView tvCorrectResult = view.findViewById(R.id.tv_correct_result);
        TextView tvIsRight = view.findViewById(R.id.tv_is_right);
        TextView tvTitle = view.findViewById(R.id.tv_title_your_result);

        boolean isCorrect = analysisQuestion.checkResult2();
        StringBuilder correctResultBuilder = new StringBuilder();
        for (AnswerOption answer : correctResult) {
            correctResultBuilder.append(answer.getName() + ",");
        }
        if (correctResultBuilder.length() > 0)
            correctResultBuilder.deleteCharAt(correctResultBuilder.length() - 1);
        String correctResult = correctResultBuilder.toString();
        if (!StringUtils.isEmpty(correctResult)) {
            tvCorrectResult.setText(correctResult);
        } else {
            tvCorrectResult.setText(" ");
        }
        String result;
        if (isCorrect) {
            result = correctResult;
        } else {
            StringBuilder userResultBuilder = new StringBuilder();
            if (this.result != null) {
                for (AnswerOption answer : this.result) {
                    userResultBuilder.append(answer.getName() + ",");
                }
            }
            if (userResultBuilder.length() > 0)
                userResultBuilder.deleteCharAt(userResultBuilder.length() - 1);
            result = userResultBuilder.toString();
        }
        if (!StringUtils.isEmpty(result)) {
            tvYourResult.setTextColor(isCorrect ? blue : red);
            tvYourResult.setText(result);
            tvTitle.setVisibility(VISIBLE);
            tvYourResult.setVisibility(VISIBLE);
        } else {
            tvYourResult.setText(" ");
            tvTitle.setVisibility(GONE);
            tvYourResult.setVisibility(GONE);
        }
        tvIsRight.setVisibility(GONE);
        return view;
    }

    /**
     * type 0 lists the correct answers and type 1 lists the user's answers. One row is added per
     * AnswerOption, and the label is hidden when the name is empty.
     */
    private View createFillBanksResultViews(String name, int type, List<AnswerOption> results) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question_analysis_result, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        LinearLayout layoutResults = view.findViewById(R.id.layout_results);
        if (!StringUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setVisibility(GONE);
        }
        if (results != null && results.size() != 0) {
            for (int i = 0; i < results.size(); i++) {
                AnswerOption fillBanksResult = results.get(i);
                layoutResults.addView(createFillBanksResultView(type, fillBanksResult));
            }
        }
        return view;
    }

    /**
     * Correct answers (type 0) are always blue. User answers start red and turn blue only when the
     * map holds a correct answer with the same name and the contents match exactly, either as a
     * whole or against one "(或)" alternative. For example, with correct "3(或)三", the user answer
     * "三" turns blue and "4" stays red. Either content being empty also leaves the row red.
     */
    private View createFillBanksResultView(int type, AnswerOption fillBanksResult) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_input_analysis_fill_banks, null);
        CircleTextView circleTextView = view.findViewById(R.id.circle_index);
        TextView et = view.findViewById(R.id.tv_input);
        if (type == 0) {
            circleTextView.setTextColor(blue);
            circleTextView.setStrokeColor(blue);
            et.setTextColor(blue);
        } else {
            AnswerOption fillCorrectResult=fillCorrectResultMap.get(fillBanksResult.getName());
            circleTextView.setTextColor(red);
            et.setTextColor(red);
            circleTextView.setStrokeColor(red);
            if(fillCorrectResult!=null){
                String correctResultContent=fillCorrectResult.getContent();
                String resultContent=fillBanksResult.getContent();
                boolean isEqual=false;
                if(!StringUtils.isEmpty(correctResultContent)&&!StringUtils.isEmpty(resultContent)){
                    //判断当前填空题的正确答案是否包括了（或）
                    if(correctResultContent.contains("(或)")){
                        //有（或）的情况，拆分后逐个比较
                        String [] results=splite(correctResultContent);
                        if(results!=null)
                            for(String result:results){
                                if(result.equals(resultContent)){
                                    isEqual=true;
                                    break;
                                }
                            }
                    }else{
                        //没有（或）的情况，直接比较
                        isEqual=correctResultContent.equals(resultContent);
                    }
                }
                if(isEqual){
                    circleTextView.setTextColor(blue);
                    et.setTextColor(blue);
                    circleTextView.setStrokeColor(blue);
                }
            }
        }
        String index = fillBanksResult.getName();
        if (!StringUtils.isEmpty(index)) {
            circleTextView.setText(index);
        } else {
            circleTextView.setText("");
        }
        // Draws the blank name as an outlined circle with no filled background, so the blue or red
        // stroke colour set above is visible.
        circleTextView.setStroke(true);
        circleTextView.setHasCircleBg(false);

        String content = fillBanksResult.getContent();
        if (!StringUtils.isEmpty(content)) {
            // imgDir comes from setData, so content that refers to local images is resolved
            // against the current question's directory.
            QuestionTextViewUtil.setQuestionLoalImg(content,imgDir,et,DisplayUtil.getScreenWidth(getContext()));
        } else {
            et.setText(" ");
        }
        return view;
    }


    /**
     * Builds one titled analysis section. The title or the content is hidden individually when
     * empty, and the content is rendered through QuestionTextViewUtil like the answers.
     */
    private View createContentView(String name, String content) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question_analysis_content_list, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvContent = view.findViewById(R.id.tv_content);
        if (!StringUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setVisibility(GONE);
        }
        if (!StringUtils.isEmpty(content)) {
            QuestionTextViewUtil.setQuestionLoalImg(content,imgDir, tvContent, DisplayUtil.getScreenWidth(getContext()));
        } else {
            tvContent.setVisibility(GONE);
        }
        return view;
    }

    /**
     * The caller passes only a non-null, non-empty list, since knowledgePoints.size() is called
     * directly. Each point's name becomes one text chip in the wrapping layout.
     */
    private View createExamView(String name, List<QueryQuestionInfo.KnowledgePoint> knowledgePoints) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_analysis_question_analysis, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_title);
        WordWrapView layoutExams = (WordWrapView) view.findViewById(R.id.layout_exams);
        if (!StringUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setVisibility(GONE);
        }
        for (int i = 0; i < knowledgePoints.size(); i++) {
            QueryQuestionInfo.KnowledgePoint examPoint = knowledgePoints.get(i);
            layoutExams.addView(getExamTv(examPoint.getName()));
        }
        return view;
    }

    /**
     * Inflates with no parent and returns the inner TextView found by id, not the inflated root.
     */
    private TextView getExamTv(String examName) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_textview, null);
        TextView tvExam = (TextView) view.findViewById(R.id.tv);
        tvExam.setText(examName);
        return tvExam;
    }

    public OnClickListenerCallBack getOnClickListenerCallBack() {
        return onClickListenerCallBack;
    }

    public void setOnClickListenerCallBack(OnClickListenerCallBack onClickListenerCallBack) {
        this.onClickListenerCallBack = onClickListenerCallBack;
    }
}
