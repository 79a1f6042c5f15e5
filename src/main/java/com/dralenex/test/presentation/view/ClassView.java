/*
 * Receives loaded remedial classes and opens a student's lessons page with class id, course id,
 * course name, live time, count and class name.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.RemedialClass;

import java.util.List;

public interface ClassView extends BaseLoadDataView {
    void loadDataSuccess(List<RemedialClass> remedialClassList);

    void gotoStudentLessonsPage(String classId, String courseId, String courseName, String liveTime, String count, String classname);
}
