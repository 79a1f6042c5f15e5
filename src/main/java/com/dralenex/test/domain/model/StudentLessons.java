/*
 * Describes one lesson of a class: its id, number, start time, status, classroom and star text,
 * plus a list of study actions attached to it. Every value is kept as a string, so numbers such as
 * lessonNum or intervalMinutes must be parsed by whoever does arithmetic on them. Only some fields
 * have setters; the rest are read-only here.
 */
package com.dralenex.test.domain.model;

import java.util.List;

/**
 * 班级的课次
 */
public class StudentLessons {
    private String lessonId;
    private String lessonNum;
    private String lessonStartTime;
    private String lessonTime;
    private String lessonStatus;
    /**
     * Minutes kept as text; no parsing or range check happens in this class.
     */
    private String intervalMinutes;
    private String classroomName;
    private String clazzId;
    /**
     * 如 "13/88星"
     */
    private String starLevel;
    /**
     * Nothing in this class creates the list, so getActions returns null until one is assigned.
     */
    private List<ActionsBean> actions;

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(String lessonNum) {
        this.lessonNum = lessonNum;
    }

    public String getLessonStartTime() {
        return lessonStartTime;
    }

    public void setLessonTime(String lessonTime) {
        this.lessonTime = lessonTime;
    }

    public String getLessonStatus() {
        return lessonStatus;
    }

    public void setLessonStatus(String lessonStatus) {
        this.lessonStatus = lessonStatus;
    }

    public String getIntervalMinutes() {
        return intervalMinutes;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public String getClazzId() {
        return clazzId;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up here.
     */
    public List<ActionsBean> getActions() {
        return actions;
    }

    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }

    /**
     * 预习/作业/巩固
     */
    public static class ActionsBean {
        private String name;
        private String type;
        private String status;
        private String completionDegree;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * type can be written, but this class offers no getter for it.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCompletionDegree() {
            return completionDegree;
        }

        public void setCompletionDegree(String completionDegree) {
            this.completionDegree = completionDegree;
        }
    }
}
