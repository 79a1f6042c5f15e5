/*
 * Custom LinearLayout that shows the hints for a knowledge question as stacked sections inside
 * layout_result: guide thinking, analysis and correct answer. setData first records the question
 * and, for single- or multiple-choice questions, builds a map from option id to option name.
 * initData then appends only the sections whose text is non-empty. The answer section depends on
 * the question kind: choice questions translate correct option ids through the map, fill-in-blank
 * questions get one row per blank, and the other fill kind adds nothing. Each section is inflated
 * without a parent and then added to layoutResult.
 */
package com.dralenex.test.presentation.ui.widget.knowledgequestion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.KnowledgeQuestion;
import com.dralenex.test.domain.model.OptionsBean;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.widget.common.CircleTextView;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionTextViewUtil;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

public class TipView extends LinearLayout {

    private LayoutInflater mLayoutInflater;
    private Context context;

    /**
     * Hold the most recently created section views; each is assigned only when its section is
     * added.
     */
    View viewGuide,viewAnalysis,viewResult;
    private LinearLayout layoutResult;

    KnowledgeQuestion knowledgeQuestion;
    private int showCount;

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.view_knowledge_tip, this, true);
        layoutResult = (LinearLayout) findViewById(R.id.layout_result);
    }

    /**
     * Maps option id to display name; it is filled by setData and read by createOptionContentView.
     * It is never cleared, so entries from an earlier question remain, and repeated ids are
     * overwritten.
     */
    HashMap<String,String> optionMap = new HashMap<String, String>();

    /**
     * Must run before initData, which dereferences knowledgeQuestion.
     */
    public void setData(KnowledgeQuestion knowledgeQuestion) {

        this.knowledgeQuestion = knowledgeQuestion;

        if(knowledgeQuestion.isChoiceQuestion() || knowledgeQuestion.isMutiChoiceQuestion() ){
            //获取选项
            List<OptionsBean> options = knowledgeQuestion.getQuestionOptions();
            // A choice question with null options returns here without calling initData, so no
            // sections appear at all.
            if(options == null)return;
            for(int i = 0;i<options.size();i++){
                OptionsBean option = options.get(i);
                optionMap.put(option.getId(),option.getName());
            }
        }

        initData();
    }

    /**
     * Each call appends new section views without removing earlier ones, so calling it twice
     * duplicates the sections.
     */
    public void initData() {

        //引导思考
        String guide = knowledgeQuestion.getGuideThink();
        if (!StringUtils.isEmpty(guide)) {
            viewGuide = createContentView("引导思考", guide);
            layoutResult.addView(viewGuide);
        }
        //试题解析
        String analysis = knowledgeQuestion.getAnalysis();
        if (!StringUtils.isEmpty(analysis)) {
            viewAnalysis = createContentView("试题解析", analysis);
            layoutResult.addView(viewAnalysis);
        }

        // The choice checks come first, so a question that reports both a choice kind and a fill
        // kind gets the option-based answer.
        if (knowledgeQuestion.isChoiceQuestion() || knowledgeQuestion.isMutiChoiceQuestion() ) {
            viewResult = createOptionContentView("正确答案", knowledgeQuestion.getCorrectResult());
            layoutResult.addView(viewResult);
        } else if (knowledgeQuestion.isFillInBanks()) {
            viewResult = createFillBanksResultViews("正确答案:", knowledgeQuestion.getFillCorrectResult());
            layoutResult.addView(viewResult);
        } else if (knowledgeQuestion.isFillInBanksOthers()) {


        }
    }


    /**
     * 试题解析中，答案的view
     */
    private View createOptionContentView(String name, String correcctOptionId) {
        //答案
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question_analysis_content_list, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);

        // An empty title hides the name row instead of showing blank text.
        if (!StringUtils.isEmpty(name))
            tvName.setText(name);
        else
            tvName.setVisibility(GONE);

        if (StringUtils.isEmpty(correcctOptionId))
            tvContent.setVisibility(GONE);
        else {
            StringBuilder builder = new StringBuilder();
            // Multiple answers are comma-separated ids. For example, "12,15" with the map {12:
            // "A", 15: "C"} yields "A,C". Ids missing from the map are skipped without leaving a
            // stray comma.
            if(correcctOptionId.contains(",")){
                String[] optionIds = correcctOptionId.split(",");
                for(int i = 0;i<optionIds.length;i++){
                    String optionNum = optionMap.get(optionIds[i]);
                    if (!StringUtils.isEmpty(optionNum)) {
                        if (builder.length() > 0) builder.append(",");
                        builder.append(optionNum);
                    }
                }
            }else{
                String optionNum = optionMap.get(correcctOptionId);
                if (!StringUtils.isEmpty(optionNum)) {
                    builder.append(optionNum);
                }
            }

            String resultContent = builder.toString();
            // If no id resolved to a name, the content row is hidden rather than shown empty.
            if (!StringUtils.isEmpty(resultContent))
                tvContent.setText(resultContent);
            else
                tvContent.setVisibility(GONE);
        }
        return view;
    }


    /**
     * 试题解析中，答案的view
     */
    private View createFillBanksResultViews(String name, List<Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult> fillBanksResults) {
        //答案
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question_analysis_result, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        LinearLayout layoutResults = (LinearLayout) view.findViewById(R.id.layout_results);

        if (!StringUtils.isEmpty(name))
            tvName.setText(name);
        else
            tvName.setVisibility(GONE);

        // A null or empty list leaves only the title row in the section.
        if (fillBanksResults == null || fillBanksResults.size() == 0) {

        } else {
            for (int i = 0; i < fillBanksResults.size(); i++) {
                Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult fillBanksResult = fillBanksResults.get(i);
                layoutResults.addView(createFillBanksResultView(fillBanksResult));
            }
        }
        return view;
    }



    /**
     * Builds one blank's row, with the index in a circle and the accepted answer text, all drawn
     * in color_585858.
     */
    private View createFillBanksResultView(Paper.QuestionGroupsBean.QuestionsBean.FillBanksResult fillBanksResult) {
        //答案
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_input_analysis_fill_banks, null);
        CircleTextView circleTextView = (CircleTextView) view.findViewById(R.id.circle_index);
        TextView et = (TextView) view.findViewById(R.id.tv_input);
        int black = getResources().getColor(R.color.color_585858);
        circleTextView.setTextColor(black);
        circleTextView.setStrokeColor(black);
        et.setTextColor(black);

        String content = fillBanksResult.getContent();
        if (!StringUtils.isEmpty(content)) {
            et.setVisibility(VISIBLE);
            // "**" separates alternative answers; for example, "x**y" is shown as "x或y".
            content = content.replaceAll("\\*\\*","或");
            et.setText(content);
        } else {
            et.setVisibility(GONE);
        }

        String index = fillBanksResult.getIndex();
        // Without an index, the circle keeps whatever text its layout defines.
        if (!StringUtils.isEmpty(index)) {
            circleTextView.setText(index);
        }
        return view;
    }

    /**
     * 试题解析中，引导思考和试题解析的view
     */
    private View createContentView(String name, String result) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question_analysis_content_list, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);

        if (!StringUtils.isEmpty(name))
            tvName.setText(name);
        else
            tvName.setVisibility(GONE);

        // The content is rendered through QuestionTextViewUtil.setQuestionContent with the screen
        // width, instead of plain setText.
        if (!StringUtils.isEmpty(result))
            QuestionTextViewUtil.setQuestionContent(result, tvContent,DisplayUtil.getScreenWidth(getContext()));
        else
            tvContent.setVisibility(GONE);
        return view;
    }
}
