/*
 * Serializable holder for one choice of a multiple-choice question or one blank's answer, with id,
 * name, content and an option number.
 */
package com.dralenex.test.domain.model;

import java.io.Serializable;

/**
 * 选项/答案: 选择题是选项, 填空题是某空的答案(name 为空的序号)
 */
public class AnswerOption implements Serializable {
    private String id;
    private String name;
    private String content;
    private String optionNum;

    public AnswerOption() {
    }

    /**
     * The parameter order is content, id, name, not the field order, so check the order at call
     * sites.
     */
    public AnswerOption(String content, String id, String name) {
        this.content = content;
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * No method in this class assigns optionNum, so it stays null for objects built with either
     * constructor.
     */
    public String getOptionNum() {
        return optionNum;
    }
}
