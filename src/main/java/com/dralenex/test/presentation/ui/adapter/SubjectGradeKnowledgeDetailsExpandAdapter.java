/*
 * Shows one expandable group per SubjectGradeKnowledgeDetail, each with exactly one child panel. A
 * group row shows the grade name and, by status, either a status label (status "0") or the
 * completion percentage. The child panel shows the five level values, a round progress bar set
 * from completion rounded up, the raw completion text, and a practice button. Its label depends on
 * the status, and a tap passes the grade and subject names to gotoSubjectGradePushKnowledgeList.
 * Data arrives through setData, which replaces the list and asks the view to rebind.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;
import com.dralenex.test.presentation.ui.widget.studentlesson.RoundProgressBarCap;
import com.dralenex.test.presentation.view.SubjectGradePushKnowledgeDetailView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class SubjectGradeKnowledgeDetailsExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Null until setData runs; getGroupCount then reports zero groups, so no row is requested
     * before data exists.
     */
    private List<SubjectGradeKnowledgeDetail> ls;
    private Context mContext;

    private SubjectGradePushKnowledgeDetailView subjectGradePushKnowledgeDetailView;

    public SubjectGradeKnowledgeDetailsExpandAdapter(Context c, SubjectGradePushKnowledgeDetailView subjectGradePushKnowledgeDetailView) {
        this.mContext = c;
        this.subjectGradePushKnowledgeDetailView = subjectGradePushKnowledgeDetailView;
    }


    /**
     * Keeps the caller's list by reference and triggers a rebind; passing null empties the list.
     */
    public void setData(List<SubjectGradeKnowledgeDetail> list) {
        this.ls = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return ls == null ? 0 : ls.size();
    }

    /**
     * Every group has exactly one child, the detail panel, so getChildView ignores the child
     * position.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int chcildPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int chcildPosition) {
        return 0;
    }

    /**
     * Every group and child id is 0, so the ids are not reported as stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final SubjectGradeKnowledgeDetail subjectGradeKnowledgeDetail = ls.get(groupPosition);
        ParentViewHolder parentViewHolder;
        // Reuses the offered group row and its ParentViewHolder; a new holder's fields are set
        // directly, which the enclosing class may do with a nested class's private members.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_subjectgradekknowledge_parent, null);
            parentViewHolder = new ParentViewHolder();

            parentViewHolder.tv_stageGradeName = (TextView) convertView.findViewById(R.id.tv_stageGradeName);
            parentViewHolder.tv_completeDegree = (TextView) convertView.findViewById(R.id.tv_completeDegree);
            parentViewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(parentViewHolder);
        } else {
            parentViewHolder = (ParentViewHolder) convertView.getTag();
        }

        parentViewHolder.tv_stageGradeName.setText(subjectGradeKnowledgeDetail.getGradeName());
        // Status "0" shows the status label and hides the percentage; any other status shows
        // completion plus a percent sign, so "45.2" becomes "45.2%". Both views are set on every
        // bind so a reused row shows the right one.
        if (subjectGradeKnowledgeDetail.getStatus().equals("0")) {
            parentViewHolder.tv_status.setVisibility(View.VISIBLE);
            parentViewHolder.tv_completeDegree.setVisibility(View.GONE);
        } else {
            parentViewHolder.tv_completeDegree.setVisibility(View.VISIBLE);
            parentViewHolder.tv_status.setVisibility(View.GONE);
            parentViewHolder.tv_completeDegree.setText(subjectGradeKnowledgeDetail.getCompletion() + "%");
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final SubjectGradeKnowledgeDetail subjectGradeKnowledgeDetail = ls.get(groupPosition);
        ChildViewHolder childViewHolder;

        // A fresh child panel inflates item_subjectgradekknowledge_child2 and caches its eight
        // views; later binds reuse them from the tag.
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_subjectgradekknowledge_child2, null);
            childViewHolder.pb_completeDegree = (RoundProgressBarCap) convertView.findViewById(R.id.pb_completeDegree);
            childViewHolder.tv_proficient = (TextView) convertView.findViewById(R.id.tv_proficient);
            childViewHolder.tv_grasp = (TextView) convertView.findViewById(R.id.tv_grasp);
            childViewHolder.tv_familiar = (TextView) convertView.findViewById(R.id.tv_familiar);
            childViewHolder.tv_understand = (TextView) convertView.findViewById(R.id.tv_understand);
            childViewHolder.tv_blank = (TextView) convertView.findViewById(R.id.tv_blank);
            childViewHolder.tv_practicego = (TextView) convertView.findViewById(R.id.tv_practicego);
            childViewHolder.tv_niadaye = (TextView) convertView.findViewById(R.id.tv_niadaye);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        childViewHolder.tv_familiar.setText(subjectGradeKnowledgeDetail.getFamiliar());
        childViewHolder.tv_proficient.setText(subjectGradeKnowledgeDetail.getProficient());
        childViewHolder.tv_grasp.setText(subjectGradeKnowledgeDetail.getGrasp());
        childViewHolder.tv_understand.setText(subjectGradeKnowledgeDetail.getUnderstand());
        childViewHolder.tv_blank.setText(subjectGradeKnowledgeDetail.getBlank());

        // A new listener is attached on every bind and captures this group's detail, so a reused
        // panel opens the list for the grade and subject it now shows.
        childViewHolder.tv_practicego.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                subjectGradePushKnowledgeDetailView.gotoSubjectGradePushKnowledgeList(subjectGradeKnowledgeDetail.getGradeName(), subjectGradeKnowledgeDetail.getSubjectName());
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Completion arrives as a string and is rounded up: "45.2" gives 46.0 and a progress of
        // 46, while "45" stays 45. A non-numeric string throws NumberFormatException out of
        // getChildView.
        double math = Math.ceil(Double.parseDouble(subjectGradeKnowledgeDetail.getCompletion()));
        childViewHolder.pb_completeDegree.setProgress((int) math);
        // Shows the unrounded string, so the text can read 45.2 while the bar stands at 46.
        childViewHolder.tv_niadaye.setText(subjectGradeKnowledgeDetail.getCompletion());

        // The status that picks the group row's label also picks the button text: one label for
        // "0" and another for any other value.
        if (subjectGradeKnowledgeDetail.getStatus().equals("0")) {
            childViewHolder.tv_practicego.setText("开始练习");
        } else {
            childViewHolder.tv_practicego.setText("现在去练习");
        }



        return convertView;
    }

    /**
     * Child rows are not selectable; within the panel only the practice button has a click
     * listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int chcildPosition) {
        return false;
    }

    /**
     * Holds a group row's three labels; getGroupView assigns and reads the fields directly.
     */
    public static class ParentViewHolder {

        private TextView tv_stageGradeName;
        private TextView tv_completeDegree;
        private TextView tv_status;

        public TextView getTv_stageGradeName() {
            return tv_stageGradeName;
        }

        public void setTv_stageGradeName(TextView tv_stageGradeName) {
            this.tv_stageGradeName = tv_stageGradeName;
        }

        public TextView getTv_completeDegree() {
            return tv_completeDegree;
        }

        public void setTv_completeDegree(TextView tv_completeDegree) {
            this.tv_completeDegree = tv_completeDegree;
        }

        public TextView getTv_status() {
            return tv_status;
        }

        public void setTv_status(TextView tv_status) {
            this.tv_status = tv_status;
        }
    }

    /**
     * Holds the detail panel's views; tv_niadaye is public, and the private ones are read directly
     * by the enclosing adapter.
     */
    public static class ChildViewHolder {
        private TextView tv_proficient;
        private TextView tv_grasp;
        private TextView tv_familiar;
        private TextView tv_understand;
        private TextView tv_blank;
        private TextView tv_practicego;
        private RoundProgressBarCap pb_completeDegree;

        public TextView tv_niadaye;

        public TextView getTv_niadaye() {
            return tv_niadaye;
        }

        public void setTv_niadaye(TextView tv_niadaye) {
            this.tv_niadaye = tv_niadaye;
        }

        public TextView getTv_proficient() {
            return tv_proficient;
        }

        public void setTv_proficient(TextView tv_proficient) {
            this.tv_proficient = tv_proficient;
        }

        public TextView getTv_grasp() {
            return tv_grasp;
        }

        public void setTv_grasp(TextView tv_grasp) {
            this.tv_grasp = tv_grasp;
        }

        public TextView getTv_familiar() {
            return tv_familiar;
        }

        public void setTv_familiar(TextView tv_familiar) {
            this.tv_familiar = tv_familiar;
        }

        public TextView getTv_understand() {
            return tv_understand;
        }

        public void setTv_understand(TextView tv_understand) {
            this.tv_understand = tv_understand;
        }

        public TextView getTv_blank() {
            return tv_blank;
        }

        public void setTv_blank(TextView tv_blank) {
            this.tv_blank = tv_blank;
        }

        public TextView getTv_practicego() {
            return tv_practicego;
        }

        public void setTv_practicego(TextView tv_practicego) {
            this.tv_practicego = tv_practicego;
        }
    }
}
