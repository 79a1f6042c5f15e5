/*
 * Binds pushed knowledge-practice items into a RecyclerView, with per-row decorations chosen at
 * bind time. Corner and tip icons come from two rotating queues that advance once per bind. The
 * item's level can override the corner and chooses the level label and background, and
 * FullMarksKnowledgeListViewHolder.bindData receives the item with those four values. Each holder
 * gets both view callbacks at creation.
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

public class FullMarksKnowledgeListAdapter extends RecyclerView.Adapter<FullMarksKnowledgeListViewHolder>{

    public Context context;
    public SubjectGradePushKnowledgeView subjectGradePushKnowledgeView;
    public List<SubjectGradePushKnowledgePractice> ls;
    /**
     * Rings of three corner icons and six tip icons; onBindViewHolder moves each head to the tail
     * on every bind.
     */
    LinkedList<Integer> corners,tips;
    private CloseSubjectGradePushKnowledgeItemView closeSubjectGradePushKnowledgeItemView;

    public FullMarksKnowledgeListAdapter(Context context, SubjectGradePushKnowledgeView subjectGradePushKnowledgeView, CloseSubjectGradePushKnowledgeItemView closeSubjectGradePushKnowledgeItemView){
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
     * Replaces the list reference and redraws; ls is null before the first call, and getItemCount
     * then returns zero.
     */
    public void setData(List<SubjectGradePushKnowledgePractice> ls){
        this.ls = ls;
        this.notifyDataSetChanged();
    }

    @Override
    public FullMarksKnowledgeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FullMarksKnowledgeListViewHolder holder = new FullMarksKnowledgeListViewHolder(context,LayoutInflater.from(context).inflate(R.layout.item_fullmarks_knowledge_list_percent,parent,false),subjectGradePushKnowledgeView,closeSubjectGradePushKnowledgeItemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(FullMarksKnowledgeListViewHolder holder, int position) {

        // 出栈 入栈
        Integer icon_corner = corners.poll();
        Log.e("栈弹出","栈弹出:"+icon_corner+" 集合数量:"+corners.size());

        corners.offer(icon_corner);
        Integer icon_tip = tips.poll();
        Log.e("栈弹出","栈弹出:"+icon_tip+" 集合数量:"+tips.size());
        tips.offer(icon_tip);

        SubjectGradePushKnowledgePractice subjectGradePushKnowledgePractice = ls.get(position);
        int levelTextViewBackground = R.mipmap.icon_subjectknowledgelist_green;
        String levelText = "空白";

        // Each of levels "1" to "4" replaces the rotated corner and sets the label and background.
        // Otherwise, the rotated corner, the green default background and the 空白 label remain. A
        // null level throws, since a switch on a null String does.
        switch (subjectGradePushKnowledgePractice.getStudentGradeKnowLedegPointRecordLevel()){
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

        holder.bindData(subjectGradePushKnowledgePractice , icon_corner ,icon_tip ,levelTextViewBackground,levelText);
    }

    @Override
    public int getItemCount() {
        return ls == null ? 0 : ls.size();
    }
}
