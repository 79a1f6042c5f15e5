/*
 * Displays the stem of a short-answer question. setData reads the stem from a question bean and
 * renders it through QuestionTextViewUtil, using the local-image variant when an image directory
 * has been set, or clears the text when the stem is empty.
 */
package com.dralenex.test.presentation.ui.widget.shortanswerquestion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionTextViewUtil;
import com.dralenex.test.utils.StringUtils;

/**
 * @describe 简答题目
 */
public class ShortAnswerQuestionView extends LinearLayout {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private TextView tvQuestionStem;

    private Paper.QuestionGroupsBean.QuestionsBean mQuestionsBean;

    /**
     * Directory passed to the local-image renderer; it is read only when setData runs, so it must
     * be set before setData to take effect.
     */
    private String imgageDir;

    public ShortAnswerQuestionView(Context context) {
        this(context, null);
    }

    public ShortAnswerQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();

    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mContext);
        mLayoutInflater.inflate(R.layout.view_short_answer, this, true);
        tvQuestionStem = (TextView) findViewById(R.id.tv_question_stem);

    }

    public String getImgageDir() {
        return imgageDir;
    }

    public void setImgageDir(String imgageDir) {
        this.imgageDir = imgageDir;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setData(Paper.QuestionGroupsBean.QuestionsBean questionsBean) {
        mQuestionsBean = questionsBean;

        // 题干
        String questionStem = mQuestionsBean.getQuestionSem();
        if (!StringUtils.isEmpty(questionStem)) {
            // An empty or null directory selects the plain content renderer; any other value
            // selects setQuestionLoalImg with that directory.
            if (StringUtils.isEmpty(imgageDir)) {
                QuestionTextViewUtil.setQuestionContent(questionStem, tvQuestionStem);
            } else {
                QuestionTextViewUtil.setQuestionLoalImg(questionStem, imgageDir, tvQuestionStem);
            }
        } else {
            // An empty stem clears any text left from an earlier setData call.
            tvQuestionStem.setText("");
        }
    }

}
