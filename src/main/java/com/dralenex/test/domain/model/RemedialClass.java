/*
 * A class the student is enrolled in: schedule, teacher, subjects, star progress and the number of
 * practices not yet done. All fields are strings and are read through getters only.
 */
package com.dralenex.test.domain.model;

/**
 * 在读的班级
 */
public class RemedialClass {
    private String registId;
    private String clazzId;
    private String clazzName;
    private String classroomName;
    private String teacherName;
    private String clazzTime;
    private String startDate;
    private String endDate;
    /**
     * Both hold text that may list several subjects, read as a whole through getters.
     */
    private String subjectIds;
    private String subjectNames;
    /**
     * Stars available and stars gained, e.g. "12" of "30"; parse both before dividing.
     */
    private String allStar;
    private String gainStar;
    /**
     * Count of practices not yet done, as a string.
     */
    private String notPracticeNum;

    public String getRegistId() {
        return registId;
    }

    public String getClazzId() {
        return clazzId;
    }

    public String getClazzName() {
        return clazzName;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getClazzTime() {
        return clazzTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getSubjectIds() {
        return subjectIds;
    }

    public String getSubjectNames() {
        return subjectNames;
    }

    public String getAllStar() {
        return allStar;
    }

    public String getGainStar() {
        return gainStar;
    }

    public String getNotPracticeNum() {
        return notPracticeNum;
    }
}
