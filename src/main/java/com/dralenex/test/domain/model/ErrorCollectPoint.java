/*
 * Per-knowledge-point totals of wrong and favourite questions; no method here assigns the fields.
 */
package com.dralenex.test.domain.model;

/**
 * 错题收藏知识点
 */
public class ErrorCollectPoint {
    private String pointId;
    private String pointName;
    /**
     * Counts are strings; parse them before any arithmetic or comparison.
     */
    private String errorCount;
    private String favoriteCount;

    public String getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public String getErrorCount() {
        return errorCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }
}
