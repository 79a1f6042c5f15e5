/*
 * Binds one remedial class card: teacher name, class name, subject icon, a composed date and time
 * line, classroom, and a badge counting pending practice. Every text field is set in both
 * branches, with "" for empty values, so a recycled card never shows the previous class's text. A
 * tap on the card calls the RecycleItemClick stored through setRecycleItemClick. That callback
 * must be set before the first tap, because the listener calls it directly. The badge count
 * arrives as a string and is parsed again on each bind.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 补课班级
 */

public class RemediaClassViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;

    public RelativeLayout ll_class_root;
    public TextView tv_class_tname;
    public TextView tv_class_name;
    public TextView tv_class_time;
    public TextView tv_class_address;
    public ImageView iv_class_subject;
    private Button btn_notPracticeNum;

    private RecycleItemClick recycleItemClick;
    public RecycleItemClick getRecycleItemClick() {
        return recycleItemClick;
    }

    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    public interface RecycleItemClick{
        void onItemClick();
    }

    public RemediaClassViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
           // The item view itself is the root, so the layout's top element must be a
           // RelativeLayout or this cast throws ClassCastException.
           ll_class_root = (RelativeLayout) itemView;
           tv_class_tname = (TextView) itemView.findViewById(R.id.tv_class_tname);
           tv_class_name = (TextView) itemView.findViewById(R.id.tv_class_name);
           tv_class_time = (TextView) itemView.findViewById(R.id.tv_class_time);
           tv_class_address = (TextView) itemView.findViewById(R.id.tv_class_address);
           iv_class_subject = (ImageView) itemView.findViewById(R.id.iv_class_subject);
           btn_notPracticeNum = (Button) itemView.findViewById(R.id.btn_notPracticeNum);
    }

    public void bindData(final RemedialClass remedialClass){
        String teacherName = remedialClass.getTeacherName();
        if(!StringUtils.isEmpty(teacherName)){
            tv_class_tname.setText(teacherName);
        }else{
            tv_class_tname.setText("");
        }

        String calssName = remedialClass.getClazzName();
        if(!StringUtils.isEmpty(calssName)){
            tv_class_name.setText(calssName);
        }else{
            tv_class_name.setText("");
        }

        // A subject name with no matching case leaves the icon the card last showed.
        setSubjectImg(iv_class_subject,remedialClass.getSubjectNames());

        String startTime = remedialClass.getStartDate();
        String endTime = remedialClass.getEndDate();
        String clazzTime = remedialClass.getClazzTime();
        // The start date is required for any time text. For example, start S, end E and time T
        // give "S 至 E T". Start S with only T gives "S T". With no start date the line is empty,
        // even when E or T are set.
        StringBuilder time = new StringBuilder();
        if(!StringUtils.isEmpty(startTime)){
            time.append(startTime);
            if(!StringUtils.isEmpty(endTime)){
                time.append(" 至 "+endTime);
            }
            if(!StringUtils.isEmpty(clazzTime)){
                time.append(" "+clazzTime);
            }
            tv_class_time.setText(time.toString());
        }else{
            tv_class_time.setText("");
        }
        String calssroomName = remedialClass.getClassroomName();
        if(!StringUtils.isEmpty(calssroomName)){
            tv_class_address.setText(calssroomName);
        }else{
            tv_class_address.setText("");
        }



        ll_class_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The callback is read when the tap happens, so setting it after bindData still
                // takes effect. If it is still null, this line throws NullPointerException.
                recycleItemClick.onItemClick();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

       //作业状态
        try {
            // For example, "0" hides the badge and "7" shows 7. "150" is capped and shows 99. A
            // value that parseInt rejects, such as "abc" or null, throws and is caught below,
            // which hides the badge.
            int notPracticeNum = Integer.parseInt(remedialClass.getNotPracticeNum());
            if (notPracticeNum == 0){
                btn_notPracticeNum.setVisibility(View.GONE);
            }else {
                if (notPracticeNum >= 100){
                    notPracticeNum = 99;
                }
                btn_notPracticeNum.setText(""+notPracticeNum);
                btn_notPracticeNum.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            // GONE is set here as well as for zero, so a reused card never keeps an old count when
            // the new value cannot be read.
            btn_notPracticeNum.setVisibility(View.GONE);
        }



    }

    void setSubjectImg(ImageView iv_class_subject, String subjectNames) {
        // a class without subject keeps its current icon
        if (subjectNames == null) {
            return;
        }
        // Matching is exact. A value that combines several subjects, such as two names joined by a
        // comma, matches no case and leaves the icon unchanged.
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
