/*
 * Reports a submitted or continued practice by id, and supplies the type, level, student lesson,
 * register and class ids.
 */
package com.dralenex.test.presentation.view;

public interface HomeWorkView {
    void commitPaperSucceed(String practiceId);
    void continuePratice(String practiceId);
    String getTypeId();
    String getLevelId();
    String getStudentLessonId();
    String getRegisterId();
    String getClazzId();
}
