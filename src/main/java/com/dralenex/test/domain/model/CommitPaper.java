/*
 * Request body for an after-class practice answer sheet: which student practice it belongs to,
 * time used, school and each question's result.
 */
package com.dralenex.test.domain.model;

import java.util.List;

/**
 * 提交的课后练习答卷
 */
public class CommitPaper {
    /**
     * This is the only field with a getter, so it is the only value readable back from a built
     * sheet.
     */
    private String studentLessonPracticeId;
    /**
     * 用时(毫秒)
     */
    private String usedTime;
    private String merchantId;
    private List<QuestionResult> questionResults;

    public String getStudentLessonPracticeId() {
        return studentLessonPracticeId;
    }

    public void setStudentLessonPracticeId(String studentLessonPracticeId) {
        this.studentLessonPracticeId = studentLessonPracticeId;
    }

    /**
     * The milliseconds are passed as text, e.g. "90000" for a 90-second attempt.
     */
    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * The list is stored as given, not copied.
     */
    public void setQuestionResults(List<QuestionResult> questionResults) {
        this.questionResults = questionResults;
    }
}
