/*
 * Builds the collapsible answer-analysis panel that appears after a question is submitted. setData
 * copies the answers out of a QueryQuestionInfo, indexes the correct fill-in answers by blank,
 * then calls init, which rebuilds the hidden result container. The container gets answer rows for
 * fill-in or choice questions, then rows for the descriptor, guide, analysis, knowledge point
 * tags, source and practice links, each added only when its data is non-empty. Tapping the header
 * toggles the container and the arrow icon and then notifies an optional callback. Correct fill-in
 * answers are drawn blue, and user answers turn blue only when they match a correct answer,
 * including any "(或)" alternative; otherwise they are red.
 */
package com.dralenex.test.presentation.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QueryQuestionInfo;
import com.dralenex.test.domain.model.QueryQuestionInfo.KnowledgePoint;
import com.dralenex.test.presentation.ui.activities.ActivityIntelligentPractice;
import com.dralenex.test.presentation.ui.callBack.OnClickListenerCallBack;
import com.dralenex.test.presentation.ui.widget.common.CircleTextView;
import com.dralenex.test.presentation.ui.widget.common.WordWrapView;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionTextViewUtil;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交结果之后显示的解析
 */

public class QuestionAnalysisView extends LinearLayout {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private ViewGroup layoutSeeAnalysis;

    private LinearLayout layoutResult;

    private ImageView imageView;

    /**
     * True while layoutResult is expanded; init and viewAnalysis set it back to false so the next
     * tap on the header opens the panel.
     */
    private boolean isOpen;

    /**
     * Colors are resolved once here; blue marks correct answers and matching user answers, red
     * marks user answers that don't match.
     */
    private int red;

    private int blue;

    private int type;

    private String result;

    private String correctResult;

    private QueryQuestionInfo analysisQuestion;

    private OnClickListenerCallBack onClickListenerCallBack;

    /**
     * Replaced by setData with the question's own lists, so these may become null after the first
     * setData.
     */
    List<Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> fillCorrectResult = new ArrayList<>();

    List<Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> fillResult = new ArrayList<>();

    /**
     * Correct fill-in answers keyed by blank index, so each user answer can be matched to its
     * correct one. setData clears this map before filling it, so only the current question's
     * answers are kept.
     */
    Map<String, Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> fillCorrectResultMap = new HashMap<>();

    public QuestionAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

        // Attaching to this view makes the layout's views children of this LinearLayout, which is
        // why the findViewById calls below find them.
        mLayoutInflater.inflate(R.layout.view_question_analysis, this, true);

        layoutResult = (LinearLayout) findViewById(R.id.layout_result);

        layoutSeeAnalysis = (ViewGroup) findViewById(R.id.layout_see_analysis);
        imageView = (ImageView) findViewById(R.id.img);
        red = getResources().getColor(R.color.red);
        blue = getResources().getColor(R.color.color_00A0E9);

        layoutSeeAnalysis.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The visibility and arrow icon follow the new value of isOpen, and the callback
                // runs only after both have changed.
                isOpen = !isOpen;

                if (isOpen) {
                    layoutResult.setVisibility(VISIBLE);
                    imageView.setImageResource(R.mipmap.btn_arrow_up);
                } else {
                    layoutResult.setVisibility(GONE);
                    imageView.setImageResource(R.mipmap.btn_arrow_down);
                }

                // The callback is optional; with none set, a tap only toggles the panel.
                if (onClickListenerCallBack != null) {
                    onClickListenerCallBack.onClick();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public QuestionAnalysisView(Context context) {
        this(context, null);
    }

    /**
     * Collapses the panel and shows the header without rebuilding the rows, so the content from
     * the last setData is kept.
     */
    public void viewAnalysis() {
        isOpen = false;
        layoutSeeAnalysis.setVisibility(VISIBLE);
        layoutResult.setVisibility(GONE);
    }

    /**
     * 拆分答案，拆分(或)
     */
    private String[] splite(String result) {
        // Returns null for an empty string or one without the separator; for "3(或)three" it
        // returns {"3", "three"}. The parentheses are escaped because split takes a regular
        // expression.
        if (!StringUtils.isEmpty(result) && result.contains("(或)")) {
            return result.split("\\(或\\)");
        }
        return null;
    }

    public void setData(QueryQuestionInfo analysisQuestion) {
        // setData has to run before the panel has any rows; it overwrites every answer field and
        // then rebuilds everything through init.
        this.analysisQuestion = analysisQuestion;
        fillCorrectResult = analysisQuestion.getFillCorrectResult();
        fillResult = analysisQuestion.getFillResult();
        result = analysisQuestion.getResult();
        correctResult = analysisQuestion.getCorrectResult();

        //存在正确答案
        fillCorrectResultMap.clear();
        if (fillCorrectResult != null) {
            for (Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult bean : fillCorrectResult) {
                // Keys are blank indexes, so with a duplicate index the later entry replaces the
                // earlier one. When fillCorrectResult is null the map stays empty and every user
                // fill-in answer is later drawn red.
                fillCorrectResultMap.put(bean.getIndex(), bean);
            }
        }
        init();
    }

    private void init() {
        isOpen = false;
        imageView.setImageResource(R.mipmap.btn_arrow_down);
        layoutSeeAnalysis.setVisibility(VISIBLE);
        layoutResult.setVisibility(GONE);
        // Clearing first keeps repeated setData calls from stacking rows of earlier questions.
        layoutResult.removeAllViews();

        String resultDescriptor = analysisQuestion.getResultDescriptor();
        String analysis = analysisQuestion.getAnalysis();
        analysisQuestion.getExamPoint();
        String source = analysisQuestion.getSource();
        List<KnowledgePoint> knowledgePoints = analysisQuestion.getKnowledgePoint();
        String guide = analysisQuestion.getGuideThink();
        analysisQuestion.getType();

        //填空
        if (analysisQuestion.isFillBanks()) {
            // The correct-answer row is added even for a null or empty list, in which case it
            // shows only its title; the user row needs at least one answer.
            layoutResult.addView(createFillBanksResultViews("正确答案:", 0, fillCorrectResult));
            if (fillResult != null && fillResult.size() != 0) {
                layoutResult.addView(createFillBanksResultViews("你的答案:", 1, fillResult));
            }
        } else if (analysisQuestion.isChoiceQuestion() || analysisQuestion.isMutiChoiceQuestion()) {
            //单选 多选
            layoutResult.addView(createResultView(result, correctResult));
        } else if (analysisQuestion.isFillInBanksOthers()) {
            //其他填空
        }

        if (!StringUtils.isEmpty(resultDescriptor)) {
            // A null title hides the name view, so the descriptor appears as untitled text.
            layoutResult.addView(createContentView(null, resultDescriptor));
        }
        if (!StringUtils.isEmpty(guide)) {
            layoutResult.addView(createContentView("引导思考", guide));
        }
        if (!StringUtils.isEmpty(analysis)) {
            layoutResult.addView(createContentView("解析", analysis));
        }
        // The same knowledge points feed two sections: name tags here and practice links as the
        // last row.
        if (knowledgePoints != null && knowledgePoints.size() != 0) {
            layoutResult.addView(createExamView("知识点", knowledgePoints));
        }
        if (!StringUtils.isEmpty(source)) {
            layoutResult.addView(createContentView("试题来源", source));
        }
        if (knowledgePoints != null && knowledgePoints.size() > 0) {
            layoutResult.addView(createKnowledgePointView("智能练习", knowledgePoints));
        }
    }

    /**
     * 知识点
     */
    private View createKnowledgePointView(String name, List<KnowledgePoint> knowledgePoints) {
        // Inflating with a null parent means the XML root's layout_ attributes are not applied to
        // the returned row.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question_analysis_knowledge_point, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        LinearLayout layoutKnowledge = (LinearLayout) view.findViewById(R.id.layout_knowledges);

        if (!StringUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setVisibility(GONE);
        }

        // Points with empty names give null and are skipped, so this section can end up with only
        // its title.
        for (int i = 0; i < knowledgePoints.size(); i++) {
            KnowledgePoint knowledgePoint = knowledgePoints.get(i);
            View knowledgeView = getKnowledgePointView(knowledgePoint);
            if (knowledgeView != null) {
                layoutKnowledge.addView(knowledgeView);
            }
        }
        return view;
    }

    /**
     * Returns null when the point has no name. The click handler reads analysisQuestion when it
     * runs, so it sends the id of whichever question was last passed to setData.
     */
    private View getKnowledgePointView(final KnowledgePoint knowledgePoint) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question_analysis_knowledge, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_content);
        if (!StringUtils.isEmpty(knowledgePoint.getName())) {
            tv.setText(knowledgePoint.getName() + "相关知识点练习");
            View continuePractice = view.findViewById(R.id.tv_continue_practice);
            continuePractice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Context context = v.getContext();
                    Intent intent = new Intent(getContext(), ActivityIntelligentPractice.class);
                    intent.putExtra("knowledge_name", knowledgePoint.getName());
                    intent.putExtra("question_id", analysisQuestion.getId());
                    intent.putExtra("knowledge_id", knowledgePoint.getId());
                    intent.putExtra("studentLessonPracticeId", analysisQuestion.getStudentLessonPracticeId());
                    getContext().startActivity(intent);
                    // When the host is already the practice screen, it is finished after the new
                    // one starts, so practice screens replace each other instead of stacking.
                    if (context instanceof ActivityIntelligentPractice) {
                        ActivityIntelligentPractice activity = (ActivityIntelligentPractice) getContext();
                        activity.finish();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            tv.setText("");
            view = null;
        }
        return view;
    }

    /**
     * 生成结果view 单选多选
     */
    private View createResultView(String result, String correctResult) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question_analysis_choice_result, null);

        TextView tvYourResult = (TextView) view.findViewById(R.id.tv_your_result);
        TextView tvCorrectResult = (TextView) view.findViewById(R.id.tv_correct_result);
        TextView tvIsRight = (TextView) view.findViewById(R.id.tv_is_right);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title_your_result);
        boolean isCorrect = false;
        // Correct only when both strings are non-empty and exactly equal; for example "AB" against
        // "BA" counts as wrong.
        if (!StringUtils.isEmpty(correctResult) && !StringUtils.isEmpty(result) && correctResult.equals(result)) {
            isCorrect = true;
        }

        if (!StringUtils.isEmpty(correctResult)) {
            QuestionTextViewUtil.setQuestionContent(correctResult, tvCorrectResult, DisplayUtil.getScreenWidth(getContext()));
        } else {
            tvCorrectResult.setText(" ");
        }

        if (!StringUtils.isEmpty(result)) {
            // The user's answer takes blue on a match and red otherwise; with no answer, both it
            // and its title are hidden.
            tvYourResult.setTextColor(isCorrect ? blue : red);
            tvYourResult.setText(result);
            tvTitle.setVisibility(VISIBLE);
            tvYourResult.setVisibility(VISIBLE);
        } else {
            tvYourResult.setText(" ");
            tvTitle.setVisibility(GONE);
            tvYourResult.setVisibility(GONE);
        }

        // The right/wrong indicator is hidden in every case, so the color alone shows the result.
        tvIsRight.setVisibility(GONE);
        return view;
    }

    /**
     * 创建正确答案或你的答案view
     *
     * @param type 0正确答案 1你的答案
     */
    private View createFillBanksResultViews(String name, int type, List<Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> fillBanks) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question_analysis_result, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        LinearLayout layoutResults = (LinearLayout) view.findViewById(R.id.layout_results);

        if (!StringUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setVisibility(GONE);
        }
        // One row per blank, in list order; a null or empty list leaves layoutResults empty.
        if (fillBanks != null && fillBanks.size() != 0) {
            for (int i = 0; i < fillBanks.size(); i++) {
                Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult fillBanksResult = fillBanks.get(i);
                layoutResults.addView(createFillBanksResultView(type, fillBanksResult));
            }
        }
        return view;
    }


    /**
     * 创建填空答案view
     */
    private View createFillBanksResultView(int type, Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult result) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_input_analysis_fill_banks, null);
        CircleTextView circleTextView = (CircleTextView) view.findViewById(R.id.circle_index);
        TextView et = (TextView) view.findViewById(R.id.tv_input);

        // Type 0 rows are always blue; any other type starts red and turns blue only on a match.
        if (type == 0) {
            circleTextView.setTextColor(blue);
            circleTextView.setStrokeColor(blue);
            et.setTextColor(blue);
        } else {
            // The user's answer for blank "2" is compared with the correct entry whose index is
            // "2"; with no such entry the row stays red.
            Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult fillCorrectResult = fillCorrectResultMap.get(result.getIndex());
            circleTextView.setTextColor(red);
            et.setTextColor(red);
            circleTextView.setStrokeColor(red);
            if (fillCorrectResult != null) {
                String correctResultContent = fillCorrectResult.getContent();
                String resultContent = result.getContent();
                // If either side's content is empty, the row stays red.
                if (!StringUtils.isEmpty(correctResultContent) && !StringUtils.isEmpty(resultContent)) {
                    boolean isEqual = false;
                    // The comparison is exact and case-sensitive: for a correct answer of
                    // "3(或)three", a user answer of "three" matches the second alternative and
                    // turns blue, while "Three" stays red.
                    if (!correctResultContent.contains("(或)")) {
                        isEqual = correctResultContent.equals(resultContent);
                    } else {
                        String[] results = splite(correctResultContent);
                        if (results != null) {
                            for (int i = 0; i < results.length; i++) {
                                String r = results[i];
                                if (r.equals(resultContent)) {
                                    isEqual = true;
                                    break;
                                }
                            }
                        } else {
                            isEqual = false;
                        }
                    }
                    if (isEqual) {
                        circleTextView.setTextColor(blue);
                        et.setTextColor(blue);
                        circleTextView.setStrokeColor(blue);
                    }
                }
            }
        }
        // The blank index is shown inside an outlined circle, or left empty when missing.
        String index = result.getIndex();
        if (!StringUtils.isEmpty(index)) {
            circleTextView.setText(index);
        } else {
            circleTextView.setText("");
        }
        circleTextView.setStroke(true);
        circleTextView.setHasCircleBg(false);
        String content = result.getContent();
        if (!StringUtils.isEmpty(content)) {
            QuestionTextViewUtil.setQuestionContent(content, et, DisplayUtil.getScreenWidth(getContext()));
        } else {
            et.setText(" ");
        }
        return view;
    }

    /**
     * 内容view
     */
    private View createContentView(String name, String content) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question_analysis_content_list, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);

        if (!StringUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setVisibility(GONE);
        }

        if (!StringUtils.isEmpty(content)) {
            // Content goes through QuestionTextViewUtil with the screen width, the same way as the
            // choice and fill-in answers.
            QuestionTextViewUtil.setQuestionContent(content, tvContent, DisplayUtil.getScreenWidth(getContext()));
        } else {
            tvContent.setVisibility(GONE);
        }

        return view;
    }

    /**
     * 知识点view
     */
    private View createExamView(String name, List<KnowledgePoint> knowledgePoints) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_analysis_question_analysis, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_title);
        WordWrapView layoutExams = (WordWrapView) view.findViewById(R.id.layout_exams);

        if (!StringUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setVisibility(GONE);
        }

        // Unlike the practice section, this adds a tag for every point, including those with empty
        // names.
        for (int i = 0; i < knowledgePoints.size(); i++) {
            KnowledgePoint examPoint = knowledgePoints.get(i);
            layoutExams.addView(getExamTv(examPoint.getName()));
        }
        return view;
    }

    /**
     * 获取考点textview
     */
    private TextView getExamTv(String examName) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // The TextView is taken from inside the inflated layout by id, not assumed to be the
        // layout's root.
        TextView tv = (TextView) layoutInflater.inflate(R.layout.view_textview, null)
                .findViewById(R.id.tv);
        tv.setText(examName);
        return tv;
    }

    public OnClickListenerCallBack getOnClickListenerCallBack() {
        return onClickListenerCallBack;
    }

    public void setOnClickListenerCallBack(OnClickListenerCallBack onClickListenerCallBack) {
        this.onClickListenerCallBack = onClickListenerCallBack;
    }
}
