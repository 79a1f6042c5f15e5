/*
 * Describes one subject at one grade: its subject and grade names, a status, a completion value
 * and five level fields, from proficient through to blank. All values are Strings and are stored
 * unchanged, so any totals or percentages must be computed by callers.
 */
package com.dralenex.test.domain.model;

/**
 * 学科知识点详细
 */
public class SubjectGradeKnowledgeDetail {

    private String subjectName;
    private String proficient;
    private String grasp;
    private String familiar;
    private String understand;
    /**
     * Another level field, next to the four above; nothing here checks that the five add up to any
     * total.
     */
    private String blank;
    private String status;
    private String gradeName;
    /**
     * Kept as text, and its range or format is not checked here.
     */
    private String completion;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getProficient() {
        return proficient;
    }

    public void setProficient(String proficient) {
        this.proficient = proficient;
    }

    public String getGrasp() {
        return grasp;
    }

    public void setGrasp(String grasp) {
        this.grasp = grasp;
    }

    public String getFamiliar() {
        return familiar;
    }

    public void setFamiliar(String familiar) {
        this.familiar = familiar;
    }

    public String getUnderstand() {
        return understand;
    }

    public void setUnderstand(String understand) {
        this.understand = understand;
    }

    public String getBlank() {
        return blank;
    }

    public void setBlank(String blank) {
        this.blank = blank;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }
}
