/*
 * Holds practice totals for one student: total stars, question count, used time and average right
 * ratio. Each value is kept as a String, so any caller that needs numbers must parse them and
 * handle null or malformed text itself.
 */
package com.dralenex.test.domain.model;

public class PracticeAnalyseWithStudentId {
    private String studentId;
    private String totalStar;
    private String totalQuestionNum;
    private String totalUseTime;
    /**
     * The format of this ratio is not fixed here, since it is stored and returned unchanged.
     */
    private String avgRightRatio;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTotalStar() {
        return totalStar;
    }

    public void setTotalStar(String totalStar) {
        this.totalStar = totalStar;
    }

    public String getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public void setTotalQuestionNum(String totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    public String getTotalUseTime() {
        return totalUseTime;
    }

    public void setTotalUseTime(String totalUseTime) {
        this.totalUseTime = totalUseTime;
    }

    public String getAvgRightRatio() {
        return avgRightRatio;
    }

    public void setAvgRightRatio(String avgRightRatio) {
        this.avgRightRatio = avgRightRatio;
    }
}
