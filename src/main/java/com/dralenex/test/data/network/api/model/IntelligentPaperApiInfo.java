/*
 * Carries the question, student and knowledge point ids for a paper request; the constructor sets
 * all three package-private fields, and there are no getters.
 */
package com.dralenex.test.data.network.api.model;

/**
 * 我要提升: 取试卷的请求体
 */
public class IntelligentPaperApiInfo {
    String questionId;
    String studentId;
    String knowledgePointId;

    public IntelligentPaperApiInfo(String questionId, String studentId, String knowledgePointId) {
        this.questionId = questionId;
        this.studentId = studentId;
        this.knowledgePointId = knowledgePointId;
    }
}
