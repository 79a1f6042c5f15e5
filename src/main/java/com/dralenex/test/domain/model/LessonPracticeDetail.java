/*
 * Practice levels for one lesson, as a two-level tree. The detail holds a description and a list
 * of types; each type holds its total star count and its ordered levels. Each level carries its
 * star count, status and the two ids needed to open it or view its result. Every class has setters
 * as well as getters, so callers can build or edit the tree themselves.
 */
package com.dralenex.test.domain.model;

import java.util.List;

/**
 * 课次的练习关卡详情
 */
public class LessonPracticeDetail {
    private String lessonDescribe;
    /**
     * May be null or empty; loop over it only after a null check.
     */
    private List<Type> types;

    public String getLessonDescribe() {
        return lessonDescribe;
    }

    public void setLessonDescribe(String lessonDescribe) {
        this.lessonDescribe = lessonDescribe;
    }

    public List<Type> getTypes() {
        return types;
    }

    public void setTypes(List<Type> types) {
        this.types = types;
    }

    /**
     * 练习类型: 预习/作业/巩固
     */
    public static class Type {
        private String typeId;
        private String typeName;
        /**
         * A string; a type's total can be compared with the stars summed over its practices only
         * after parsing.
         */
        private String totalStar;
        /**
         * Each entry is one level under this type, kept in list order.
         */
        private List<Practice> practices;

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTotalStar() {
            return totalStar;
        }

        public void setTotalStar(String totalStar) {
            this.totalStar = totalStar;
        }

        public List<Practice> getPractices() {
            return practices;
        }

        public void setPractices(List<Practice> practices) {
            this.practices = practices;
        }
    }

    /**
     * 关卡
     */
    public static class Practice {
        private String levelId;
        private String levelName;
        /**
         * Stars earned on this level, as a string, e.g. "3".
         */
        private String star;
        /**
         * "2" 为已完成
         */
        private String status;
        /**
         * Identifies this student's attempt at the level.
         */
        private String studentLessonPracticeId;
        /**
         * Points to the stored result of this level, so a finished level can show its result.
         */
        private String practiceResultId;

        /**
         * The level id has a getter but no setter, so it cannot be changed through this class.
         */
        public String getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStudentLessonPracticeId() {
            return studentLessonPracticeId;
        }

        public void setStudentLessonPracticeId(String studentLessonPracticeId) {
            this.studentLessonPracticeId = studentLessonPracticeId;
        }

        public String getPracticeResultId() {
            return practiceResultId;
        }

        public void setPracticeResultId(String practiceResultId) {
            this.practiceResultId = practiceResultId;
        }
    }
}
