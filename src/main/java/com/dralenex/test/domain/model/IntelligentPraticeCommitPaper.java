/*
 * Request body for an intelligent-practice answer sheet. It holds the same kind of data as the
 * after-class sheet, but is keyed by a practice id and a grade id instead of a student practice
 * id.
 */
package com.dralenex.test.domain.model;

import java.util.List;

/**
 * 提交的智能练习答卷
 */
public class IntelligentPraticeCommitPaper {
    private String practiceId;
    private String gradeId;
    /**
     * Elapsed time is a string, as in the after-class sheet.
     */
    private String usedTime;
    private String merchantId;
    /**
     * Per-question results, stored as given, not copied.
     */
    private List<QuestionResult> questionResults;

    /**
     * The practice id is the only field with a getter.
     */
    public String getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setQuestionResults(List<QuestionResult> questionResults) {
        this.questionResults = questionResults;
    }
}
