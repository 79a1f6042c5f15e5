/*
 * Carries the result of a level change: a message, the previous and current level, and totals such
 * as experience, percentage, finished question count, total question time, correct rate and star
 * count. Every value is a String with no format enforced, so numeric use needs parsing by the
 * caller. It has only getters and setters, and every field stays null until set.
 */
package com.dralenex.test.domain.model;

public class UpdateLevelInfo {
    private String content;
    /**
     * preLevel and currentLevel are not compared here, so nothing ensures that the level actually
     * changed.
     */
    private String preLevel;
    private String currentLevel;
    private String totalExp;
    /**
     * percentage and correctRate are free text. Whether they hold "0.5", "50" or "50%" is not
     * fixed by this class.
     */
    private String percentage;
    private String finishQuestionCount;
    private String questionTotalTime;
    private String correctRate;
    private String starTotalCount;


    public String getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }

    public String getPreLevel() {
        return preLevel;
    }

    public void setPreLevel(String preLevel) {
        this.preLevel = preLevel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTotalExp() {
        return totalExp;
    }

    public void setTotalExp(String totalExp) {
        this.totalExp = totalExp;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getFinishQuestionCount() {
        return finishQuestionCount;
    }

    public void setFinishQuestionCount(String finishQuestionCount) {
        this.finishQuestionCount = finishQuestionCount;
    }

    public String getQuestionTotalTime() {
        return questionTotalTime;
    }

    public void setQuestionTotalTime(String questionTotalTime) {
        this.questionTotalTime = questionTotalTime;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }

    public String getStarTotalCount() {
        return starTotalCount;
    }

    public void setStarTotalCount(String starTotalCount) {
        this.starTotalCount = starTotalCount;
    }
}
