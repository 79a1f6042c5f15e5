/*
 * View contract for a class's lesson list: it receives the loaded lessons, opens practice details
 * or homework, refreshes or scrolls to a row by position, and supplies its own title.
 */
package com.dralenex.test.presentation.view;

import android.content.Intent;

import com.dralenex.test.domain.model.StudentLessons;

import java.util.List;

/**
 * 班级课次列表
 */
public interface StudentLessonsView extends BaseLoadDataView {
    void loadDataSuccess(List<StudentLessons> studentLessonsList);

    void gotoPracticeDetailsFragment(String clazzId, String lessonId, String lessonTime, String lessonNum);

    void startHomeWorkActivity(Intent intent);

    void upodateItemInList(int position);

    void scrollToPosition(int position);

    String getTitle();
}
