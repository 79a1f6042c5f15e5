package com.dralenex.test.domain.model;

import java.util.List;

/**
 * 推荐知识点集合
 */

public class KnowledgeQuestions {
    /**
     * Next-level count kept as a String, with no parsing here.
     */
    private String nextLevelCount;

    private List<KnowledgeQuestion> questions;

    public String getNextLevelCount() {
        return nextLevelCount;
    }

    public void setNextLevelCount(String nextLevelCount) {
        this.nextLevelCount = nextLevelCount;
    }

    /**
     * Returns the stored list itself; the setter keeps the caller's reference.
     */
    public List<KnowledgeQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<KnowledgeQuestion> questions) {
        this.questions = questions;
    }
}
