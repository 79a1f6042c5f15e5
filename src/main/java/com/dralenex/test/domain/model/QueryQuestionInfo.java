/*
 * Question with its analysis: it extends Paper's nested question type, so the question data is
 * inherited, and it adds the fields the analysis page shows. A nested Serializable type models one
 * knowledge point as an id and a name.
 */
package com.dralenex.test.domain.model;

import java.io.Serializable;

/**
 * 试题解析: 题目本身加上解析页要显示的内容
 */
public class QueryQuestionInfo extends Paper.QuestionGroupsBean.QuestionsBean {
    /**
     * The type has a setter, unlike most fields here, so callers can set or replace it.
     */
    private String type;
    /**
     * 题目来源
     */
    private String source;
    /**
     * 考点
     */
    private String examPoint;
    /**
     * Text describing the result, read through its getter only.
     */
    private String resultDescriptor;
    private String studentLessonPracticeId;
    /**
     * The class name also has a setter, so callers can fill it in themselves.
     */
    private String clazzName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public String getExamPoint() {
        return examPoint;
    }

    public String getResultDescriptor() {
        return resultDescriptor;
    }

    public String getStudentLessonPracticeId() {
        return studentLessonPracticeId;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    /**
     * 知识点
     */
    public static class KnowledgePoint implements Serializable {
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
