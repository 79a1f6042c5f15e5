/*
 * Describes the most recent practice the student has not finished: the registration, class,
 * subject, teacher, lesson, level and practice type, each by id and name, along with the practice
 * and result ids, status and how many students have done it. Every field is a read-only string
 * with a getter and no setter, so instances are filled from outside this class.
 */
package com.dralenex.test.domain.model;

/**
 * 最近未完成的练习
 */
public class UndoLatelyPractice {
    private String registId;
    private String classId;
    private String clazzName;
    private String subjectId;
    private String subjectName;
    private String teacherName;
    private String lessonId;
    private String lessonName;
    private String lessonNum;
    private String levelId;
    private String levelName;
    private String practiceTypeId;
    private String practiceTypeName;
    /**
     * This id and practiceResultId are plain text; either is null when the source data leaves it
     * out.
     */
    private String studentLessonPracticeId;
    private String practiceResultId;
    private String status;
    /**
     * The count is kept as text; parse it before comparing or adding.
     */
    private String doneStudentNum;

    public String getRegistId() {
        return registId;
    }

    public String getClassId() {
        return classId;
    }

    public String getClazzName() {
        return clazzName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getLessonNum() {
        return lessonNum;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getPracticeTypeId() {
        return practiceTypeId;
    }

    public String getPracticeTypeName() {
        return practiceTypeName;
    }

    public String getStudentLessonPracticeId() {
        return studentLessonPracticeId;
    }

    public String getPracticeResultId() {
        return practiceResultId;
    }

    public String getStatus() {
        return status;
    }

    public String getDoneStudentNum() {
        return doneStudentNum;
    }
}
