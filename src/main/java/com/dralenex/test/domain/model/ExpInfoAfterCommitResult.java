/*
 * Result returned after a commit, giving the level before and after, whether an upgrade happened,
 * the total experience gained and its per-item breakdown, plus an experience text. Each field has
 * a plain getter and setter, with no checks or derived values.
 */
package com.dralenex.test.domain.model;

import java.util.List;

public class ExpInfoAfterCommitResult {
    private Level gainBeforeStatus;

    private String expContent;

    private Level gainAfterStatus;

    /**
     * The field is named isUpGrade, but its accessors are isUpGrade() and setUpGrade(boolean).
     */
    private boolean isUpGrade;

    private List<ExpDetail> expDetail;

    /**
     * Total experience kept as an int, unlike KnowledgeResult, which holds its total as a String.
     */
    private int gainAllExp;

    public Level getGainBeforeStatus() {
        return gainBeforeStatus;
    }

    public void setGainBeforeStatus(Level gainBeforeStatus) {
        this.gainBeforeStatus = gainBeforeStatus;
    }

    public Level getGainAfterStatus() {
        return gainAfterStatus;
    }

    public void setGainAfterStatus(Level gainAfterStatus) {
        this.gainAfterStatus = gainAfterStatus;
    }

    public boolean isUpGrade() {
        return isUpGrade;
    }

    public void setUpGrade(boolean upGrade) {
        isUpGrade = upGrade;
    }

    public List<ExpDetail> getExpDetail() {
        return expDetail;
    }

    public void setExpDetail(List<ExpDetail> expDetail) {
        this.expDetail = expDetail;
    }

    public int getGainAllExp() {
        return gainAllExp;
    }

    public void setGainAllExp(int gainAllExp) {
        this.gainAllExp = gainAllExp;
    }

    public String getExpContent() {
        return expContent;
    }

    public void setExpContent(String expContent) {
        this.expContent = expContent;
    }
}
