/*
 * Displays one remedial class: its subject names, class name and class time, plus a stars text
 * built as gained over total. A tap on the root passes six values to
 * ClassView.gotoStudentLessonsPage: the subject ids and names, registration id, class name, class
 * id, and the current student id from UserInfoUtil. The isHidden flag makes the subject label
 * invisible while it keeps its place in the layout.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ClassView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 补课班级
 */

public class RemediaClassViewDisplayHolder extends RecyclerView.ViewHolder {
    private RelativeLayout rl_root;
    private TextView tv_subject;
    private TextView tv_class_name;
    private TextView tv_class_time;
    private TextView tv_star_rate;

    public RecycleItemClick getRecycleItemClick() {
        return recycleItemClick;
    }

    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    public interface RecycleItemClick{
        void onItemClick();
    }

    private Context mContext;

    private RecycleItemClick recycleItemClick;

    private ClassView classView;

    public RemediaClassViewDisplayHolder(Context context, View itemView, ClassView classView)
    {
        super(itemView);
        mContext = context;
        // The item view itself is the root, so the layout's top element must be a RelativeLayout
        // or this cast throws ClassCastException.
        rl_root = (RelativeLayout) itemView;
        tv_subject = (TextView) itemView.findViewById(R.id.tv_subject);
        tv_class_name = (TextView) itemView.findViewById(R.id.tv_class_name);
        tv_class_time = (TextView) itemView.findViewById(R.id.tv_class_time);
        tv_star_rate = (TextView) itemView.findViewById(R.id.tv_star_rate);
        this.classView = classView;
    }

    /**
     * Every text field is overwritten on each bind, so nothing from a previously shown class
     * remains in a recycled row.
     */
    public void bindData(final RemedialClass remedialClass , boolean isHidden){
        tv_subject.setText(remedialClass.getSubjectNames());
        tv_class_name.setText(remedialClass.getClazzName());
        tv_class_time.setText(remedialClass.getClazzTime());
        // For example, a gained star count of 3 and a total of 5 produce the text "3/5".
        tv_star_rate.setText(remedialClass.getGainStar()+"/"+remedialClass.getAllStar());

        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The student id is read from UserInfoUtil when the tap happens, not at bind time,
                // so it reflects the user current at that moment.
                classView.gotoStudentLessonsPage(remedialClass.getSubjectIds(),remedialClass.getSubjectNames(),remedialClass.getRegistId(),remedialClass.getClazzName(),remedialClass.getClazzId(), UserInfoUtil.instance().getStudentId());
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // INVISIBLE keeps the label's width in the layout, unlike GONE. The else branch must
        // restore visibility, because a reused row may come in hidden.
        if (isHidden){
            tv_subject.setVisibility(View.INVISIBLE);
        }else {
            tv_subject.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a subject name to its icon by exact match on six names. Any other name leaves the image
     * as it was. subjectNames must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    void setSubjectImg(ImageView iv_class_subject, String subjectNames) {
        switch (subjectNames) {
            case "语文":
                iv_class_subject.setImageResource(R.mipmap.icon_class_chinese);
                break;
            case "数学":
                iv_class_subject.setImageResource(R.mipmap.icon_class_math);
                break;
            case "英语":
                iv_class_subject.setImageResource(R.mipmap.icon_class_english);
                break;
            case "物理":
                iv_class_subject.setImageResource(R.mipmap.icon_class_physics);
                break;
            case "生物":
                iv_class_subject.setImageResource(R.mipmap.icon_class_biology);
                break;
            case "化学":
                iv_class_subject.setImageResource(R.mipmap.icon_class_chemistry);
                break;
        }
    }

}
