/*
 * Click callback for a pushed practice on the home screen; the implementer gets every subject,
 * class, lesson, practice, level and type identifier needed to open the homework screen.
 */
package com.dralenex.test.presentation.view;

/**
 * 首页推送练习的点击回调
 */
public interface DisplayPushPracticeView {
    void startHomeWorkActivity(String subjectId, String subjectName, String className, String lessonNum,
                               String clazzId, String lessonId, String studentLessonPracticeId,
                               String practiceResultId, String status, String levelId, String typeId,
                               String practiceTypeName, String levelName, String registId);
}
