/*
 * Carries a student id, a question id and that question's result value for an analysis request,
 * all set through the constructor.
 */
package com.dralenex.test.data.network.api.model;

/**
 * 试题解析的请求体
 */
public class QuestionAnalysisApiInfo {
    String studentId;
    String questionId;
    String questionIdResult;

    public QuestionAnalysisApiInfo(String studentId, String questionId, String questionIdResult) {
        this.studentId = studentId;
        this.questionId = questionId;
        this.questionIdResult = questionIdResult;
    }
}
