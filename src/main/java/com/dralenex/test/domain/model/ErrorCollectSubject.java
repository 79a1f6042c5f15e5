/*
 * Per-subject totals of wrong and favourite questions, grouped one level above the knowledge-point
 * totals.
 */
package com.dralenex.test.domain.model;

/**
 * 错题收藏学科
 */
public class ErrorCollectSubject {
    private String subjectId;
    private String subjectName;
    /**
     * Both counts are strings; parse them before adding or comparing.
     */
    private String errorCount;
    private String favoriteCount;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getErrorCount() {
        return errorCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }
}
