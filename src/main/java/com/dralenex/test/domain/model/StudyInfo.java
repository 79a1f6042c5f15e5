/*
 * Holds a student's study settings: the school name, the currently chosen grade type, grade, class
 * sequence and textbook, each as an id and name pair, and four candidate lists offering the
 * choices for those four settings. The four nested item types have the same shape, an id and a
 * name, but are separate classes, so a list of one cannot be passed where another is expected. All
 * members are read-only through getters.
 */
package com.dralenex.test.domain.model;

import java.util.List;

/**
 * 学习信息
 */
public class StudyInfo {
    private String schoolName;
    /**
     * The id and name of the chosen grade type are stored separately; nothing here keeps them
     * consistent with each other or with the candidate list.
     */
    private String gradeTypeId;
    private String gradeTypeName;
    private String gradeId;
    private String gradeName;
    private String classsequenceId;
    private String classsequenceName;
    private String textbookId;
    private String textbookName;
    private List<GradeTypeItem> gradeTypeListtobeSelected;
    private List<GradeItem> gradeListtobeSelected;
    private List<ClassItem> classsequenceListtobeSelected;
    private List<TextbookItem> textbookListtobeSelected;

    public String getSchoolName() {
        return schoolName;
    }

    public String getGradeTypeId() {
        return gradeTypeId;
    }

    public String getGradeTypeName() {
        return gradeTypeName;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClasssequenceId() {
        return classsequenceId;
    }

    public String getClasssequenceName() {
        return classsequenceName;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public String getTextbookName() {
        return textbookName;
    }

    /**
     * Returns the stored list itself, not a copy; it is null if the data never supplied one.
     */
    public List<GradeTypeItem> getGradeTypeListtobeSelected() {
        return gradeTypeListtobeSelected;
    }

    public List<GradeItem> getGradeListtobeSelected() {
        return gradeListtobeSelected;
    }

    public List<ClassItem> getClasssequenceListtobeSelected() {
        return classsequenceListtobeSelected;
    }

    public List<TextbookItem> getTextbookListtobeSelected() {
        return textbookListtobeSelected;
    }

    /**
     * Candidate grade type: an id and a display name, both read-only.
     */
    public static class GradeTypeItem {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class GradeItem {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ClassItem {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class TextbookItem {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
