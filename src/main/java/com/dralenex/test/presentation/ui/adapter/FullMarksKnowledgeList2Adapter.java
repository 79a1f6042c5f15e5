/*
 * Binds pushed knowledge-practice items into a RecyclerView and picks the decorations for each
 * row. Two queues rotate through fixed sets of corner and tip icons, one step per bind. Each
 * item's level may then replace the corner and sets a level label and its background. All four
 * values go with the item to FullMarksKnowledgeListViewHolder.bindData. Both view callbacks are
 * handed to each holder when it is created.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.SubjectGradePushKnowledgePractice;
import com.dralenex.test.presentation.ui.viewHolder.FullMarksKnowledgeListViewHolder;
import com.dralenex.test.presentation.view.CloseSubjectGradePushKnowledgeItemView;
import com.dralenex.test.presentation.view.SubjectGradePushKnowledgeView;

import java.util.LinkedList;
import java.util.List;

public class FullMarksKnowledgeList2Adapter extends RecyclerView.Adapter<FullMarksKnowledgeListViewHolder> {

    public Context context;
    public SubjectGradePushKnowledgeView subjectGradePushKnowledgeView;
    public List<SubjectGradePushKnowledgePractice> ls;
    /**
     * The queues act as rings: corners holds three icons and tips six, and every bind moves each
     * head to its tail.
     */
    LinkedList<Integer> corners, tips;
    private CloseSubjectGradePushKnowledgeItemView closeSubjectGradePushKnowledgeItemView;

    public FullMarksKnowledgeList2Adapter(Context context, SubjectGradePushKnowledgeView subjectGradePushKnowledgeView, CloseSubjectGradePushKnowledgeItemView closeSubjectGradePushKnowledgeItemView) {
        this.context = context;
        this.subjectGradePushKnowledgeView = subjectGradePushKnowledgeView;
        this.closeSubjectGradePushKnowledgeItemView = closeSubjectGradePushKnowledgeItemView;

        corners = new LinkedList<>();
        tips = new LinkedList<>();

        corners.offer(R.mipmap.icon_subjectknowledgelist_orange);
        corners.offer(R.mipmap.icon_subjectknowledgelist_blue);
        corners.offer(R.mipmap.icon_subjectknowledgelist_yellow);

        tips.offer(R.mipmap.icon_mashangxingdong);
        tips.offer(R.mipmap.icon_gogogo);
        tips.offer(R.mipmap.icon_nanbudaowo);
        tips.offer(R.mipmap.icon_kuaisugaoding);
        tips.offer(R.mipmap.icon_jieshoutiaozhan);
        tips.offer(R.mipmap.icon_xiaocaiyidie);
    }

    /**
     * Stores the list by reference and redraws all rows; until this is called, getItemCount
     * reports zero.
     */
    public void setData(List<SubjectGradePushKnowledgePractice> ls) {
        this.ls = ls;
        this.notifyDataSetChanged();
    }

    @Override
    public FullMarksKnowledgeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FullMarksKnowledgeListViewHolder holder = new FullMarksKnowledgeListViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_fullmarks_knowledge_list_percent,parent,false), subjectGradePushKnowledgeView, closeSubjectGradePushKnowledgeItemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(FullMarksKnowledgeListViewHolder holder, int position) {

        // 出栈 入栈
        Integer icon_corner = corners.poll();
        Log.e("栈弹出", "栈弹出:" + icon_corner + " 集合数量:" + corners.size());

        corners.offer(icon_corner);
        Integer icon_tip = tips.poll();
        Log.e("栈弹出", "栈弹出:" + icon_tip + " 集合数量:" + tips.size());
        tips.offer(icon_tip);

        SubjectGradePushKnowledgePractice subjectGradePushKnowledgePractice = ls.get(position);
        // These defaults stay when the level matches none of the cases below.
        int levelTextViewBackground = R.mipmap.icon_subjectknowledgelist_green;
        String levelText = "空白";

        // Levels "1" to "4" each overwrite the rotated corner with a fixed one and set the label
        // and background. Any other level keeps the rotated corner. A null level throws, since a
        // switch on a null String does.
        switch (subjectGradePushKnowledgePractice.getStudentGradeKnowLedegPointRecordLevel()) {
            case "1":
                icon_corner = R.mipmap.icon_subjectknowledgelist_green;
                levelTextViewBackground = R.drawable.bg_kongbai_green;
                levelText = "空白";
                break;
            case "2":
                icon_corner = R.mipmap.icon_subjectknowledgelist_blue;
                levelTextViewBackground = R.drawable.bg_liaojie_blue;
                levelText = "了解";
                break;
            case "3":
                icon_corner = R.mipmap.icon_subjectknowledgelist_orange;
                levelTextViewBackground = R.drawable.bg_shuxi_orange;
                levelText = "熟悉";
                break;
            case "4":
                icon_corner = R.mipmap.icon_subjectknowledgelist_red;
                levelTextViewBackground = R.drawable.bg_zhangwo_red;
                levelText = "掌握";
                break;
        }

        holder.bindData(subjectGradePushKnowledgePractice, icon_corner, icon_tip, levelTextViewBackground, levelText);
    }

    @Override
    public int getItemCount() {
        return ls == null ? 0 : ls.size();
    }
}
