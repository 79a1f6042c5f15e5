/*
 * Adapts a list of ErrorCollect records for an Android list view and prepares row binding for two
 * question kinds. getItemViewType turns each record's question type string into an integer view
 * type, while getView inflates the choice-question row layout for every position and returns it
 * unbound. The two bind methods follow one scheme: show the creation time, toggle the error and
 * collect badges from the record's labels, put any other label into the class-name text, hand the
 * question to its question widget, and route a tap on the question root to the
 * ErrorCollectListView given to the constructor.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ErrorCollect;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.widget.questionchoice.ChoiceQuestionView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillBanksView;
import com.dralenex.test.presentation.view.ErrorCollectListView;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CollectErrorListAdapter extends BaseAdapter {
    Context context;
    /**
     * Assigned only through setDataList; getCount calls size on it directly, so it must be set
     * before the list view asks for a count.
     */
    List<ErrorCollect> dataList;
    /**
     * Receives every question tap from both bind methods.
     */
    ErrorCollectListView errorCollectListView;
    LayoutInflater layoutInflater;

    public List<ErrorCollect> getDataList() {
        return dataList;
    }

    public void setDataList(List<ErrorCollect> dataList) {
        this.dataList = dataList;
    }

    public CollectErrorListAdapter(Context context, ErrorCollectListView view) {
        this.context = context;
        this.errorCollectListView = view;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, and getItemId returns 0, so lookups through the adapter
        // give neither an item nor a stable id.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        ErrorCollect errorCollect = dataList.get(position);
        Paper.QuestionGroupsBean.QuestionsBean questionsBean = errorCollect.getQuestion();
        // The default 0 is kept when the type string is empty or cannot be parsed.
        int flag = 0;

        if(dataList == null){
            flag = -1;
        }else {
            String questionType = questionsBean.getQuestionType();
            if (!StringUtils.isEmpty(questionType)) {
                try {
                    // A numeric string becomes the view type as is: "3" gives 3, while "abc"
                    // prints the parse error and leaves 0.
                    flag = Integer.parseInt(questionType);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return flag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Inflates item_collect_error_choice on each call with the parent supplied but not
        // attached; convertView is not reused and neither bind method is called here.
        return LayoutInflater.from(context).inflate(R.layout.item_collect_error_choice, viewGroup,false);

    }


    /**
     * Views of one choice-question row, read by bindChoiceData.
     */
    public static class ViewHolderChoice {

        View contentView;

        LinearLayout ll_question_root;

        TextView tv_time;

        TextView tv_error;

        TextView tv_class_name;

        TextView tv_collect;

        ChoiceQuestionView choiceQuestionView;

        ErrorCollectListView errorCollectListView;
    }

    /**
     * Views of one fill-in-blank row, read by bindFillInBankData.
     */
    public static class ViewHolderFillInBank {

        View contentView;

        LinearLayout ll_question_root;

        TextView tv_time;

        TextView tv_error;

        TextView tv_class_name;

        TextView tv_collect;

        QuestionFillBanksView questionFillBanksView;

        ErrorCollectListView errorCollectListView;
    }

    /**
     * Labels on the ErrorCollect drive the badges. "错题" shows tv_error and "收藏" shows tv_collect.
     * Any label other than "收藏" or "错题" is written into tv_class_name.
     */
    public void bindChoiceData(final int position, ViewHolderChoice viewHolderChoice, final ErrorCollect errorCollect, final Paper.QuestionGroupsBean.QuestionsBean questionsBean) {
        // The time string is shown exactly as getCreateTime returns it, with no formatting.
        viewHolderChoice.tv_time.setText(errorCollect.getCreateTime());

        // Each label is keyed to itself, so a label listed twice collapses to one entry and
        // containsKey can answer the badge checks below.
        HashMap<String, String> labelMap = new HashMap<>();
        for (int j = 0; j < errorCollect.getLabels().size(); j++) {
            labelMap.put(errorCollect.getLabels().get(j), errorCollect.getLabels().get(j));
        }
        if (labelMap.containsKey("错题")) {
            viewHolderChoice.tv_error.setVisibility(View.VISIBLE);
        } else {
            viewHolderChoice.tv_error.setVisibility(View.GONE);
        }

        if (labelMap.containsKey("收藏")) {
            viewHolderChoice.tv_collect.setVisibility(View.VISIBLE);
        } else {
            viewHolderChoice.tv_collect.setVisibility(View.GONE);
        }

        // The class name is cleared and hidden first so that a holder bound again does not keep
        // the previous record's label when the new record has only badge labels or none.
        viewHolderChoice.tv_class_name.setVisibility(View.GONE);
        viewHolderChoice.tv_class_name.setText("");
        Set set = labelMap.keySet();
        Iterator it = null;
        try {
            it = set.iterator();
            // HashMap order is not defined, so with several non-badge labels each one overwrites
            // the text and the last key iterated is shown; labels ["错题", "A", "B"] show the error
            // badge and leave tv_class_name showing A or B.
            while (it.hasNext()) {

                String key = (String) it.next();
                if (key.equals("收藏") || key.equals("错题")) {
                    Log.e("失效失效失效失效:", "key:" + key + " value:" + labelMap.get(key));
                } else {
                    Log.e("成功成功成功成功:", "key:" + key + " value:" + labelMap.get(key));
                    viewHolderChoice.tv_class_name.setVisibility(View.VISIBLE);
                    viewHolderChoice.tv_class_name.setText(labelMap.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolderChoice.choiceQuestionView.setData(questionsBean, true);
        // The listener is replaced on each bind and captures the position, question and record, so
        // a tap forwards the question id, the record's question result id, the question number and
        // the record type for the row last bound.
        viewHolderChoice.ll_question_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trace engine's enter and exit calls wrap the forwarding call so the click is
                // recorded as an event.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                errorCollectListView.gotoCollectErrorAnalysisQuestion(position, questionsBean.getId(), errorCollect.getQuestionResultId(),
                        questionsBean.getNum(), errorCollect.getType());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Follows bindChoiceData step for step; the only difference is that the question goes to
     * QuestionFillBanksView.setData, which takes no extra flag.
     */
    public void bindFillInBankData(final int position, ViewHolderFillInBank viewHolderFillInBank, final ErrorCollect errorCollect, final Paper.QuestionGroupsBean.QuestionsBean questionsBean) {
        viewHolderFillInBank.tv_time.setText(errorCollect.getCreateTime());
        HashMap<String, String> labelMap = new HashMap<>();
        for (int j = 0; j < errorCollect.getLabels().size(); j++) {
            labelMap.put(errorCollect.getLabels().get(j), errorCollect.getLabels().get(j));
        }

        if (labelMap.containsKey("错题")) {
            viewHolderFillInBank.tv_error.setVisibility(View.VISIBLE);
        } else {
            viewHolderFillInBank.tv_error.setVisibility(View.GONE);
        }

        if (labelMap.containsKey("收藏")) {
            viewHolderFillInBank.tv_collect.setVisibility(View.VISIBLE);
        } else {
            viewHolderFillInBank.tv_collect.setVisibility(View.GONE);
        }

        viewHolderFillInBank.tv_class_name.setVisibility(View.GONE);
        viewHolderFillInBank.tv_class_name.setText("");
        Set set = labelMap.keySet();
        Iterator it = null;
        try {
            it = set.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (key.equals("收藏") || key.equals("错题")) {
                    Log.e("失效失效失效失效:", "key:" + key + " value:" + labelMap.get(key));
                } else {
                    Log.e("成功成功成功成功:", "key:" + key + " value:" + labelMap.get(key));

                    viewHolderFillInBank.tv_class_name.setVisibility(View.VISIBLE);
                    viewHolderFillInBank.tv_class_name.setText(labelMap.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewHolderFillInBank.questionFillBanksView.setData(questionsBean);
        viewHolderFillInBank.ll_question_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                errorCollectListView.gotoCollectErrorAnalysisQuestion(position, questionsBean.getId(), errorCollect.getQuestionResultId(),
                        questionsBean.getNum(), errorCollect.getType());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
