/*
 * Lists wrong and favorite questions using two row layouts. getItemViewType parses the question's
 * type string into an int, onCreateViewHolder maps that int to a choice-question holder or a
 * fill-in-the-blanks holder, and onBindViewHolder hands each holder its ErrorCollect and question.
 * Both holders show the creation time, show badges for the 错题 (wrong) and 收藏 (favorite) labels,
 * and show any other label as the class name. They then render the question and, on a tap, open
 * its analysis through ErrorCollectListView.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ErrorCollect;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.widget.questionchoice.ChoiceQuestionView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillBanksView;
import com.dralenex.test.presentation.view.ErrorCollectListView;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Description:收藏错题列表adapter
 */
public class CollectErrorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    Context context;
    LayoutInflater layoutInflater;
    ErrorCollectListView errorCollectListView;
    List<ErrorCollect> dataList;

    public CollectErrorAdapter(Context context, ErrorCollectListView errorCollectListView) {
        this.context = context;
        this.errorCollectListView = errorCollectListView;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public List<ErrorCollect> getDataList() {
        return dataList;
    }

    /**
     * Only stores the reference and does not notify, so the owner has to call a notify method for
     * the rows on screen to change.
     */
    public void setDataList(List<ErrorCollect> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks pick the bind call for the holder class that onCreateViewHolder
        // built for this row's type; any other holder type gets nothing bound.
        final ErrorCollect errorCollect = dataList.get(position);
        Paper.QuestionGroupsBean.QuestionsBean questionsBean = errorCollect.getQuestion();
        if (holder instanceof ViewHolderChoice) {
            ((ViewHolderChoice) holder).bindData(position,errorCollect,questionsBean);
        } else if (holder instanceof ViewHolderFillInBank){
            ((ViewHolderFillInBank) holder).bindData(position,errorCollect,questionsBean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ErrorCollect errorCollect = dataList.get(position);
        Paper.QuestionGroupsBean.QuestionsBean questionsBean = errorCollect.getQuestion();
        if (dataList == null) {
            return -1;
        } else {
            int viewType = 0;
            // An empty type, or one that does not parse as an integer, leaves viewType at 0, which
            // onCreateViewHolder sends to the fill-in-the-blanks layout; for example "2" yields 2
            // and the choice layout, while "abc" yields 0.
            String type = questionsBean.getQuestionType();
            if (!StringUtils.isEmpty(type)) {
                try {
                    viewType = Integer.parseInt(type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return viewType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Types 1, 2 and 5 use the choice layout; 3, 4, 6, 7, 9 and any other type use the
        // fill-in-the-blanks layout.
        switch (viewType) {
            case 1:
            case 2:
            case 5:
                viewHolder = new ViewHolderChoice(layoutInflater.inflate(R.layout.item_collect_error_choice, viewGroup, false),
                        context, errorCollectListView);
                break;
            case 6:
            case 9:
            case 7:
            case 4:
            case 3:
            default:
                viewHolder = new ViewHolderFillInBank(layoutInflater.inflate(R.layout.item_collect_error_fill_in_banks, viewGroup, false),
                        context, errorCollectListView);
                break;

        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    /**
     * Row for choice questions; the view lookups and the ChoiceQuestionView styling happen once
     * per holder, since they do not depend on the bound question.
     */
    public static  class ViewHolderChoice extends RecyclerView.ViewHolder {
        LinearLayout ll_question_root;
        ChoiceQuestionView choiceQuestionView;
        TextView tv_class_name;
        TextView tv_error;
        TextView tv_collect;
        TextView tv_time;
        View contentView;
        Context context;
        ErrorCollectListView errorCollectListView;

        public ViewHolderChoice(View view, Context context, ErrorCollectListView errorCollectListView) {
            super(view);
            this.ll_question_root = (LinearLayout)view.findViewById(R.id.ll_question_root);
            this.choiceQuestionView = (ChoiceQuestionView) view.findViewById(R.id.layout_question);
            this.tv_class_name = (TextView)view.findViewById(R.id.tv_class_name);
            this.tv_error = (TextView)view.findViewById(R.id.tv_error);
            this.tv_collect = (TextView)view.findViewById(R.id.tv_collect);
            this.tv_time = (TextView)view.findViewById(R.id.tv_time);
            this.context = context;
            this.errorCollectListView = errorCollectListView;


            // Spacing is given in dp and converted to pixels for this screen: 9 dp between stem
            // and options and 4 dp between options; text size is 12, there is no circle
            // background, and stem spacing is 9.
            this.choiceQuestionView.setQuestionAndOptionSpace(DisplayUtil.dip2px(context, 9));
            this.choiceQuestionView.setOptionSpace(DisplayUtil.dip2px(context, 4));
            this.choiceQuestionView.setTextSize(12);
            this.choiceQuestionView.showCircleBg(false);
            this.choiceQuestionView.setQuestionStemSpaing(9);
        }


        public void bindData(final int position, final ErrorCollect errorCollect, final Paper.QuestionGroupsBean.QuestionsBean questionsBean) {
            // The creation time is shown as given, with no formatting here.
            tv_time.setText(errorCollect.getCreateTime());

            // Each label is put into a map as both key and value, which drops duplicates and lets
            // the checks below test membership directly; a null label list would throw here,
            // outside the try block.
            HashMap<String,String> hashMap = new HashMap<>();
            for (int i = 0; i < errorCollect.getLabels().size(); i++){
                hashMap.put(errorCollect.getLabels().get(i),errorCollect.getLabels().get(i));
            }

            if (hashMap.containsKey("错题")){
                // Both branches set visibility because holders are recycled and must clear a badge
                // shown for an earlier row.
                tv_error.setVisibility(View.VISIBLE);
            }else {
                tv_error.setVisibility(View.GONE);
            }

            if (hashMap.containsKey("收藏")){
                tv_collect.setVisibility(View.VISIBLE);
            }else{
                tv_collect.setVisibility(View.GONE);
            }

            // Hidden first, so a row with no extra label does not keep the class name of a
            // recycled row.
            tv_class_name.setVisibility(View.GONE);

            // Any other label is shown as the class name
            Set<String> strings = hashMap.keySet();
            try{
                // When there are several other labels, each one overwrites the text and the last
                // in HashMap iteration order wins, which need not match the order of the label
                // list.
                for (String s : strings){
                    if (!s.equals("收藏") && !s.equals("错题") && !StringUtils.isEmpty(s)){
                        tv_class_name.setVisibility(View.VISIBLE);
                        tv_class_name.setText(s);
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }
            choiceQuestionView.setData(questionsBean,true);
            // The listener is replaced on every bind and captures this bind's position and
            // objects, so a tap reports the row currently shown: its adapter position, question
            // id, question result id, question number and collect type.
            ll_question_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorCollectListView.gotoCollectErrorAnalysisQuestion(position,
                            questionsBean.getId(),errorCollect.getQuestionResultId(),
                            questionsBean.getNum(),errorCollect.getType());
                }
            });
        }
    }

    /**
     * Row for every non-choice type, built the same way as ViewHolderChoice but with
     * QuestionFillBanksView, which gets text size 12 and stem spacing 9 and no dp spacing.
     */
    static class ViewHolderFillInBank extends RecyclerView.ViewHolder {
        LinearLayout ll_question_root;
        QuestionFillBanksView questionFillBanksView;
        TextView tv_class_name;
        TextView tv_error;
        TextView tv_collect;
        TextView tv_time;
        View contentView;
        Context context;
        ErrorCollectListView errorCollectListView;

        public ViewHolderFillInBank(View view, Context context, ErrorCollectListView errorCollectListView) {
            super(view);
            this.ll_question_root = (LinearLayout)view.findViewById(R.id.ll_question_root);
            this.questionFillBanksView = (QuestionFillBanksView) view.findViewById(R.id.layout_question_fill_in_banks);
            this.tv_class_name = (TextView)view.findViewById(R.id.tv_class_name);
            this.tv_error = (TextView)view.findViewById(R.id.tv_error);
            this.tv_collect = (TextView)view.findViewById(R.id.tv_collect);
            this.tv_time = (TextView)view.findViewById(R.id.tv_time);
            this.context = context;
            this.errorCollectListView = errorCollectListView;

            this.questionFillBanksView.setTextSize(12);
            this.questionFillBanksView.setQuestionStemSpaing(9);
        }



        public void bindData(final int position, final ErrorCollect errorCollect, final Paper.QuestionGroupsBean.QuestionsBean questionsBean) {
            tv_time.setText(errorCollect.getCreateTime());

            // Same label handling as ViewHolderChoice: duplicates collapse in the map, badges are
            // set both ways because of recycling, and the class name shows the last other label
            // visited.
            HashMap<String,String> hashMap = new HashMap<>();
            for (int i = 0; i < errorCollect.getLabels().size(); i++){
                hashMap.put(errorCollect.getLabels().get(i),errorCollect.getLabels().get(i));
            }

            if (hashMap.containsKey("错题")){
                tv_error.setVisibility(View.VISIBLE);
            }else {
                tv_error.setVisibility(View.GONE);
            }

            if (hashMap.containsKey("收藏")){
                tv_collect.setVisibility(View.VISIBLE);
            }else{
                tv_collect.setVisibility(View.GONE);
            }

            // Hidden before the loop for the same recycling reason as in ViewHolderChoice.
            tv_class_name.setVisibility(View.GONE);

            // Any other label is shown as the class name
            Set<String> strings = hashMap.keySet();
            try{
                for (String s : strings){
                    if (!s.equals("收藏") && !s.equals("错题") && !StringUtils.isEmpty(s)){
                        tv_class_name.setVisibility(View.VISIBLE);
                        tv_class_name.setText(s);
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            questionFillBanksView.setData(questionsBean);
            questionFillBanksView.setAnalysis(true);
            // Same click handling as the choice row, reporting this bind's position and ids.
            ll_question_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorCollectListView.gotoCollectErrorAnalysisQuestion(position,
                            questionsBean.getId(),errorCollect.getQuestionResultId(),
                            questionsBean.getNum(),errorCollect.getType());
                }
            });
        }
    }
}
