/*
 * Renders one choice question: the stem text, a marker shown for multi select, an optional collect
 * view, and a child OptionsView that draws and handles the options. setData takes a question bean
 * and sets the OptionsView mode. It then parses the question type to pick single or multi select,
 * and renders the stem, using local images when an image directory was set beforehand. Last, it
 * builds the options and wires a callback that writes the user's picks back into the bean's
 * results as AnswerOption entries. Most display setters forward to OptionsView, and children added
 * with addView(View) land in an inner container.
 */
package com.dralenex.test.presentation.ui.widget.questionchoice;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.OptionsBean;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.presentation.ui.callBack.InputResultCallBack;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionTextViewUtil;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChoiceQuestionView extends LinearLayout {
    /**
     * The question currently shown; it is set by setData and read by setAnalysis2 and by the
     * option selection callback, so neither works before setData.
     */
    private Paper.QuestionGroupsBean.QuestionsBean mQuestionsBean;
    private TextView tvQuestionStem;
    private TextView tvSign;
    private OptionsView layoutOptions;
    private TextView collectQuestionTextView;
    private boolean showCollectTv;
    /**
     * Gap placed above the options as a top margin; it is stored as given with no dp conversion
     * and is applied only on the next setData.
     */
    private int questionAndOptionSpace;
    private LinearLayout addViewLayout;
    /**
     * Image directory for stem and option content; it must be set before setData, which is the
     * only place it is handed on to the options view.
     */
    private String imgageDir;

    public boolean isShowCollectTv() {
        return showCollectTv;
    }

    public void setShowCollectTv(boolean showCollectTv) {
        // Visibility of the collect view follows this flag at once, and setData reapplies it.
        this.showCollectTv = showCollectTv;
        showCollectTv();
    }

    public void setTextSize(int dp) {
        // The dp value becomes pixels here, and OptionsView keeps that pixel size so option rows
        // built later get it too.
        int textSize = DisplayUtil.dip2px(getContext(), dp);
        tvQuestionStem.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvSign.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        layoutOptions.setTextSize(textSize);
    }

    public void setCollectEnable (boolean enable) {
        collectQuestionTextView.setEnabled(enable);
    }

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private void showCollectTv() {
        if (showCollectTv) {
            collectQuestionTextView.setVisibility(VISIBLE);
        } else {
            collectQuestionTextView.setVisibility(GONE);
        }
    }

    public void setQuestionStemSpaing(int dp) {
        // Adds the converted dp value as extra line spacing with a multiplier of 1, so only the
        // stem's spacing changes.
        tvQuestionStem.setLineSpacing(DisplayUtil.dip2px(getContext(), dp), 1f);
    }

    public void setCollectTvOnclickListener(OnClickListener onclickListener) {
        collectQuestionTextView.setOnClickListener(onclickListener);
    }

    public int getQuestionAndOptionSpace() {
        return questionAndOptionSpace;
    }

    public void setQuestionAndOptionSpace(int questionAndOptionSpace) {
        this.questionAndOptionSpace = questionAndOptionSpace;
    }

    public int getOptionSpace() {
        return layoutOptions.getOptionSpace();
    }

    public void setOptionSpace(int optionSpace) {
        layoutOptions.setOptionSpace(optionSpace);
    }

    public boolean isAnalysis() {
        return layoutOptions.isAnalysis();
    }

    public void setAnalysis(boolean analysis) {
        layoutOptions.setAnalysis(analysis);
    }

    /**
     * Switches an already filled view to result display. It loads the user's and the correct
     * answers from the bean, turns off tap selection, and with analysis true colors both the
     * user's picks and the correct options.
     */
    public void setAnalysis2(boolean analysis) {
        layoutOptions.setResult(mQuestionsBean.getResultsBean().getUserAnswers(), mQuestionsBean.getAnswers());
        layoutOptions.setAnalysis(analysis);
        layoutOptions.notChoose();
        layoutOptions.setShowResult(analysis, analysis);
    }

    public ChoiceQuestionView(Context context) {
        this(context, null);
    }

    public void setImageDir(String imageDir) {
        this.imgageDir = imageDir;
    }

    public ChoiceQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // The layout is inflated into this view first so the lookups below can find its children.
        mLayoutInflater.inflate(R.layout.view_choose_question, this, true);
        tvQuestionStem = (TextView) findViewById(R.id.tv_question_stem);
        tvSign = (TextView) findViewById(R.id.tv_sign);
        collectQuestionTextView = (TextView) findViewById(R.id.tv_delete_collect);
        addViewLayout = (LinearLayout) findViewById(R.id.layout_view_choose_question);
        layoutOptions = (OptionsView) findViewById(R.id.linearL_options);
    }

    public void setData(Paper.QuestionGroupsBean.QuestionsBean questionsBean, boolean isAnalysis) {
        // Mode is set before the options are built because OptionsView decides per row from it
        // whether to attach tap and long-press handlers.
        setAnalysis(isAnalysis);
        mQuestionsBean = questionsBean;
        showCollectTv();
        // A missing or non-numeric type leaves 0, which counts as single select; only type 2
        // enables multi select.
        int type = 0;
        try {
            type = Integer.parseInt(mQuestionsBean.getQuestionType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isMultiSelect;
        if (type == 2)
            isMultiSelect = true;
        else
            isMultiSelect = false;
        // OptionsView reads this at tap time: in single select, tapping a new option first clears
        // the one already selected.
        layoutOptions.setMuSele(isMultiSelect);
        String questionStem = questionsBean.getQuestionSem();
        if (!StringUtils.isEmpty(questionStem)) {
            if (StringUtils.isEmpty(imgageDir))
                QuestionTextViewUtil.setQuestionContent(questionStem, tvQuestionStem);
            else {
                // With an image directory, local images in the stem are resolved from it, and the
                // same directory goes to the options before they are built.
                QuestionTextViewUtil.setQuestionLoalImg(questionStem, imgageDir, tvQuestionStem);
                layoutOptions.setImgDir(imgageDir);
            }
        } else {
            tvQuestionStem.setText("");
        }
        if (isMultiSelect) {
            tvSign.setVisibility(VISIBLE);
        } else {
            tvSign.setVisibility(GONE);
        }
        // The top margin is applied only when options exist, and only if the options view already
        // has layout params.
        if (setOptionData()) {
            LinearLayout.LayoutParams lp = (LayoutParams) layoutOptions.getLayoutParams();
            if (lp != null) {
                lp.topMargin = questionAndOptionSpace;
            }
        }
    }

    /**
     * Rebuilds the option rows and reports whether the question has any options; a null or empty
     * list leaves the container empty and returns false.
     */
    private boolean setOptionData() {
        List<OptionsBean> options = mQuestionsBean.getQuestionOptions();
        layoutOptions.removeAllViews();
        boolean z;
        if (options == null || options.size() == 0)
            z = false;
        else {
            // Prior answers come from the bean's results first; in analysis mode a
            // QueryQuestionInfo may carry its own user answers instead; otherwise no answers are
            // passed.
            List<AnswerOption> userAnswer = null;
            if (mQuestionsBean.getResultsBean() != null && mQuestionsBean.getResultsBean().getUserAnswers() != null) {
                userAnswer = mQuestionsBean.getResultsBean().getUserAnswers();
            } else if (isAnalysis() && mQuestionsBean instanceof QueryQuestionInfo) {
                QueryQuestionInfo analysisQuestion = (QueryQuestionInfo)mQuestionsBean;
                userAnswer = analysisQuestion.getUserAnswers();
            }
            // The callback gets the full current selection after each change and replaces the
            // stored user answers with it, turning each option into an AnswerOption of content, id
            // and name.
            layoutOptions.setData(userAnswer, mQuestionsBean.getAnswers(), options, new OptionsView.SelectOptionCallBack() {
                @Override
                public void select(List<OptionsBean> optionsBeans) {
                    List<AnswerOption> options = new ArrayList<>();
                    for (int i = 0; i < optionsBeans.size(); i++) {
                        OptionsBean optionsBean = optionsBeans.get(i);
                        options.add(new AnswerOption(optionsBean.getContent(), optionsBean.getId(), optionsBean.getName()));
                    }
                    mQuestionsBean.getResultsBean().setUserAnswers(options);
                }
            });
            z = true;
        }
        return z;
    }

    @Override
    public void addView(View child) {
        // Only this one-argument overload is redirected into the inner container; the other
        // addView overloads still add to this layout directly.
        addViewLayout.addView(child);
    }

    public Map<String, OptionsBean> getSelectOptions() {
        return null;
    }

    public boolean isShowCorrectResult() {
        return layoutOptions.isShowCorrectResult();
    }

    public void setShowCorrectResult(boolean showCorrectResult) {
        layoutOptions.setShowCorrectResult(showCorrectResult);
    }

    public void setShowResult(boolean showUserSelect, boolean showCorrectResult) {
        layoutOptions.setShowResult(showUserSelect, showCorrectResult);
    }

    public void setInputResultCallBack(InputResultCallBack inputResultCallBack) {
        layoutOptions.setInputResultCallBack(inputResultCallBack);
    }

    public void showCircleBg(boolean showCircleBg) {
        layoutOptions.showCircleBg(showCircleBg);
    }
}
