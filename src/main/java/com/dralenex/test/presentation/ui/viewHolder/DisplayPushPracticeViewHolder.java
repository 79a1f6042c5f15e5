/*
 * Binds one pending practice record into a list row. bindData fills the class, lesson, teacher,
 * level and completion texts, then picks a subject icon by subject name and a type icon by
 * practice type id. It also wires the row click. A click first runs the optional RecycleItemClick
 * hook set through setRecycleItemClick. It then hands the record's identifiers to the
 * DisplayPushPracticeView given to the constructor, which opens the practice. Because the listener
 * is reset on every bind, a recycled row opens the record it was last bound to.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.UndoLatelyPractice;
import com.dralenex.test.presentation.view.DisplayPushPracticeView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.hdodenhof.circleimageview.CircleImageView;

public class DisplayPushPracticeViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_lesson_name, tv_class_name, tv_teacher_name, tv_level_detail, tv_doneStudent;
    private ImageView iv_level_type;
    private CircleImageView iv_subject;
    private RelativeLayout rl_root;
    private DisplayPushPracticeView displayPushPracticeView;

    /**
     * Optional hook run before the practice is opened; it may stay null, and the listener that
     * stays active checks for that.
     */
    private RecycleItemClick mRecycleItemClick;

    public RecycleItemClick getRecycleItemClick() {
        return mRecycleItemClick;
    }

    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        mRecycleItemClick = recycleItemClick;
    }

    /**
     * Looks up every row view once; the inflated layout must contain each of these ids, and the
     * view interface is kept to receive the open-practice call.
     */
    public DisplayPushPracticeViewHolder(View v, DisplayPushPracticeView displayPushPracticeView) {
        super(v);
        rl_root = v.findViewById(R.id.rl_root);
        iv_subject = v.findViewById(R.id.iv_subject);
        tv_teacher_name = v.findViewById(R.id.tv_teacher_name);
        tv_class_name = v.findViewById(R.id.tv_class_name);
        iv_level_type = v.findViewById(R.id.iv_level_type);
        tv_lesson_name = v.findViewById(R.id.tv_lesson_name);
        tv_level_detail = v.findViewById(R.id.tv_level_detail);
        tv_doneStudent = v.findViewById(R.id.tv_doneStudent);
        this.displayPushPracticeView = displayPushPracticeView;
    }

    public void bindData(UndoLatelyPractice undoLatelyPractice) {

        tv_class_name.setText(undoLatelyPractice.getClazzName());
        tv_lesson_name.setText(undoLatelyPractice.getLessonName());
        // The suffix 老师: is appended right after the teacher name, so the label reads as the name
        // followed by that suffix.
        tv_teacher_name.setText(undoLatelyPractice.getTeacherName() + "老师:");
        String practiceType;

        practiceType = undoLatelyPractice.getPracticeTypeName();
        // The level id gets a literal 0 in front and is appended to the type name, so level 3
        // shows as 03 and level 12 as 012.
        String levelId = "0" + undoLatelyPractice.getLevelId();
        tv_level_detail.setText(practiceType + levelId);
        // The completed count is followed by 人完成, so a count of 5 shows as 5人完成.
        tv_doneStudent.setText(undoLatelyPractice.getDoneStudentNum() + "人完成");
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                mRecycleItemClick.itemClick();

                NBSEventTraceEngine.onClickEventExit();
            }
        });
        setSubjectImg(iv_subject, undoLatelyPractice.getSubjectName());
        // Replaces the listener set above
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                if (mRecycleItemClick != null) {
                    mRecycleItemClick.itemClick();
                }

                // Passes the record's ids, names, status, level and type through to the view,
                // which opens the practice screen; the hook above runs before this call.
                displayPushPracticeView.startHomeWorkActivity(undoLatelyPractice.getSubjectId(),
                        undoLatelyPractice.getSubjectName(),
                        undoLatelyPractice.getClazzName(),
                        undoLatelyPractice.getLessonNum(),
                        undoLatelyPractice.getClassId(),
                        undoLatelyPractice.getLessonId(),
                        undoLatelyPractice.getStudentLessonPracticeId(),
                        undoLatelyPractice.getPracticeResultId(),
                        undoLatelyPractice.getStatus(),
                        undoLatelyPractice.getLevelId(),
                        undoLatelyPractice.getPracticeTypeId(),
                        undoLatelyPractice.getPracticeTypeName(),
                        undoLatelyPractice.getLevelName(),

                        undoLatelyPractice.getRegistId()
                );
                NBSEventTraceEngine.onClickEventExit();

            }
        });

        // The type id must be non-null. 1 maps to the prepare icon and 2 to homework; any other
        // value falls through to the consolidate icon, so the type image is reset on every bind.
        if (undoLatelyPractice.getPracticeTypeId().equals("1")) {
            iv_level_type.setImageResource(R.mipmap.icon_prepare);
        } else if (undoLatelyPractice.getPracticeTypeId().equals("2")) {
            iv_level_type.setImageResource(R.mipmap.icon_homework);
        } else {
            iv_level_type.setImageResource(R.mipmap.icon_consolidate);
        }
    }


    /**
     * Maps one of six subject names to its icon. An empty or null name only logs. A name outside
     * the six sets nothing, so a recycled row keeps the icon it showed before.
     */
    void setSubjectImg(ImageView iv_class_subject, String subjectNames) {
        if (TextUtils.isEmpty(subjectNames)) {
            Log.e("科目名称为空", "科目名称为空");
        } else {
            switch (subjectNames) {
                case "语文":
                    iv_class_subject.setImageResource(R.mipmap.icon_display_chinese);
                    break;

                case "数学":
                    iv_class_subject.setImageResource(R.mipmap.icon_display_math);
                    break;
                case "英语":
                    iv_class_subject.setImageResource(R.mipmap.icon_display_english);
                    break;
                case "物理":
                    iv_class_subject.setImageResource(R.mipmap.icon_display_physics);
                    break;
                case "化学":
                    iv_class_subject.setImageResource(R.mipmap.icon_display_chemistry);
                    break;
                case "生物":
                    iv_class_subject.setImageResource(R.mipmap.icon_display_biology);
                    break;
            }
        }
    }

    /**
     * Callback fired on each row click, before the practice screen is opened.
     */
    public interface RecycleItemClick {
        void itemClick();
    }
}
