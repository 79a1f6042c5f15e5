/*
 * Binds one student lesson row. The constructor finds the row's views and gives the
 * LessonStatusView.CallBack to the status widget. bindData fills the lesson number, classroom,
 * start time and homework button from a StudentLessons, then passes the item and position to
 * LessonStatusView.setData. Taps on an enabled homework button go to the callback set through the
 * setter, which is read only at click time, so it may be set after construction.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.StudentLessons;
import com.dralenex.test.presentation.ui.widget.studentlesson.LessonStatusView;
import com.dralenex.test.presentation.ui.widget.studentlesson.ScoreStarView;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class StudentLessonsViewHolder extends RecyclerView.ViewHolder {


    TextView tvNumber;
    LessonStatusView lessonStatusView;
    TextView tvTime;
    TextView tvAddress;
    TextView tvQuestion;
    ScoreStarView layoutStar;
    /**
     * Read only inside the homework click listener, so a null value makes the click do nothing.
     */
    private StudentLessonsViewHolderCallBack timeCallBack;

    public StudentLessonsViewHolder(View viewItem, LessonStatusView.CallBack callBack) {
        super(viewItem);
        tvNumber = (TextView) viewItem.findViewById(R.id.tv_stu_lesson_number);
        lessonStatusView = (LessonStatusView) viewItem.findViewById(R.id.view_status);
        tvTime = (TextView) viewItem.findViewById(R.id.tv_stu_lessons_time);
        tvAddress = (TextView) viewItem.findViewById(R.id.tv_stu_lessons_address);
        tvQuestion = (TextView) viewItem.findViewById(R.id.tv_stu_lesson_question);
        layoutStar = (ScoreStarView) viewItem.findViewById(R.id.layout_star);
        lessonStatusView.setCallBack(callBack);
    }

    /**
     * A null item returns before any view is touched, so a recycled row keeps its previous
     * content. Each text field is set in both branches so that empty values clear old text.
     */
    public void bindData(StudentLessons studentLessons, int position) {
        if (studentLessons == null) {
            return;
        }

        String id = studentLessons.getLessonNum();

        //课程编号
        if (!StringUtils.isEmpty(id)) {
            // A lesson number of "3" gives the label 第3课.
            tvNumber.setText("第" + id + "课");
        } else {
            tvNumber.setText("");
        }

        //上课地点
        String address = studentLessons.getClassroomName();
        if (!StringUtils.isEmpty(address)) {
            tvAddress.setText(address);
        } else {
            tvAddress.setText("");
        }

        //开始时间
        String time = studentLessons.getLessonStartTime();
        if (!StringUtils.isEmpty(time)) {
            tvTime.setText(time);
        } else {
            tvTime.setText("");
        }

        //作业数量
        List<StudentLessons.ActionsBean> actions = studentLessons.getActions();

        // Null or empty actions disable the button with the selected-shape background, and one or
        // more actions enable it with the default shape.
        if (actions == null || actions.size() == 0) {

            tvQuestion.setEnabled(false);
            tvQuestion.setBackgroundResource(R.drawable.btn_selected_shape);
        } else {
            tvQuestion.setEnabled(true);
            tvQuestion.setBackgroundResource(R.drawable.btn_default_shape);
            tvQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeCallBack != null) {
                        timeCallBack.gotoHomeWorkPage();
                    }
                }
            });
        }


        // Runs last and gets the same item and adapter position as the rest of the row.
        lessonStatusView.setData(studentLessons, position);
    }


    public void setStudentLessonsViewHolderCallBack(StudentLessonsViewHolderCallBack timeCallBack) {
        this.timeCallBack = timeCallBack;
    }

    public interface StudentLessonsViewHolderCallBack {
        void gotoHomeWorkPage();
    }
}
