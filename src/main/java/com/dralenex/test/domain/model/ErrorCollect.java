/*
 * One entry in the wrong-question or favourites list, carrying its type, creation time, result id,
 * labels and the full question.
 */
package com.dralenex.test.domain.model;

import java.util.List;

/**
 * 错题/收藏列表项
 */
public class ErrorCollect {
    /**
     * 类型: 错题或收藏
     */
    private String type;
    private String createTime;
    private String questionResultId;
    private List<String> labels;
    /**
     * Reuses Paper's nested question type, so an entry carries the whole question rather than only
     * its id.
     */
    private Paper.QuestionGroupsBean.QuestionsBean question;

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getQuestionResultId() {
        return questionResultId;
    }

    public List<String> getLabels() {
        return labels;
    }

    public Paper.QuestionGroupsBean.QuestionsBean getQuestion() {
        return question;
    }
}
