/*
 * Shows one grade in a grade list. The constructor finds the root layout and the name text and
 * keeps the TeachingGradeView. bindData sets the name and picks a selected or plain background
 * from the grade's selected flag.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.TeachingGrade;
import com.dralenex.test.presentation.view.TeachingGradeView;

public class TeachingGradeViewHolder extends RecyclerView.ViewHolder {

    private TeachingGradeView mTeachingGradeView;
    private Context mContext;

    TextView tv_gradeName;
    public RelativeLayout rl_root;

    public TeachingGradeViewHolder(Context context, View itemView, TeachingGradeView teachingGradeView) {
        super(itemView);
        this.mContext = context;
        rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        tv_gradeName = (TextView) itemView.findViewById(R.id.tv_gradeName);
        mTeachingGradeView = teachingGradeView;

    }

    /**
     * The grade must be non-null because its name is read first. Both branches set a background,
     * so a recycled row never keeps an earlier highlight.
     */
    public void bindData(final TeachingGrade teachingGrade) {
        tv_gradeName.setText(teachingGrade.getGradeName());
        // "true" in any case, such as "TRUE", counts as selected. Null, empty or other text counts
        // as not selected.
        if (!TextUtils.isEmpty(teachingGrade.getSelected()) && teachingGrade.getSelected().equalsIgnoreCase("true")) {
            Log.e("选中年级", teachingGrade.getGradeName());
            rl_root.setBackgroundResource(R.drawable.bg_teaching_grade_selected);
        } else {
            Log.e("选中年级没选中没选", teachingGrade.getGradeName());
            rl_root.setBackgroundResource(R.drawable.bg_teaching_grade);
        }
    }
}
