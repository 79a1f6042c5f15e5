/*
 * Reads six string extras from the starting intent and passes them in order to
 * FragmentStudentLessons, which fills fragment_container; the activity adds no logic of its own.
 */
package com.dralenex.test.presentation.ui.activities;

import android.content.Intent;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentStudentLessons;

/**
 * 班级的课程列表(首页班级卡片进入)，显示 FragmentStudentLessons
 */
public class StudentLessonActivity extends AppActivity {

    @Override
    protected BaseFragment getFirstFragment() {
        Intent intent = getIntent();
        // The argument order must match newInstance's parameters. Any extra the caller did not put
        // arrives as null.
        return FragmentStudentLessons.newInstance(intent.getStringExtra("subjectId"), intent.getStringExtra("subjectName"),
                intent.getStringExtra("registId"), intent.getStringExtra("name"),
                intent.getStringExtra("clazzId"), intent.getStringExtra("studentId"));
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_anote;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }
}
