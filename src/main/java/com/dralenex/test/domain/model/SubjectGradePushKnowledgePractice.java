/*
 * Holds one knowledge point pushed for practice: its id and name, a student record id, a record
 * level and two RandDocuments values, all as Strings. The field and accessor names mix "KnowLedeg"
 * and "KnowLedge", so calling code and any name-based mapping must use each spelling exactly as
 * written.
 */
package com.dralenex.test.domain.model;

public class SubjectGradePushKnowledgePractice {

    private String gradeKnowLedegPointId;
    /**
     * Unlike the other fields, this name is spelled "KnowLedge", and its getter and setter keep
     * that spelling.
     */
    private String gradeKnowLedgePointName;
    private String studentGradeKnowLedegPointRecordId;
    private String gradeKnowLedegPointLevelRandDocuments;
    private String gradeKnowLedegPointRandDocuments;
    /**
     * The level is stored as text, so comparing levels needs parsing by the caller.
     */
    private String studentGradeKnowLedegPointRecordLevel;

    public String getGradeKnowLedegPointId() {
        return gradeKnowLedegPointId;
    }

    public void setGradeKnowLedegPointId(String gradeKnowLedegPointId) {
        this.gradeKnowLedegPointId = gradeKnowLedegPointId;
    }

    public String getGradeKnowLedgePointName() {
        return gradeKnowLedgePointName;
    }

    public void setGradeKnowLedgePointName(String gradeKnowLedgePointName) {
        this.gradeKnowLedgePointName = gradeKnowLedgePointName;
    }

    public String getStudentGradeKnowLedegPointRecordId() {
        return studentGradeKnowLedegPointRecordId;
    }

    public void setStudentGradeKnowLedegPointRecordId(String studentGradeKnowLedegPointRecordId) {
        this.studentGradeKnowLedegPointRecordId = studentGradeKnowLedegPointRecordId;
    }

    public String getGradeKnowLedegPointLevelRandDocuments() {
        return gradeKnowLedegPointLevelRandDocuments;
    }

    public void setGradeKnowLedegPointLevelRandDocuments(String gradeKnowLedegPointLevelRandDocuments) {
        this.gradeKnowLedegPointLevelRandDocuments = gradeKnowLedegPointLevelRandDocuments;
    }

    public String getGradeKnowLedegPointRandDocuments() {
        return gradeKnowLedegPointRandDocuments;
    }

    public void setGradeKnowLedegPointRandDocuments(String gradeKnowLedegPointRandDocuments) {
        this.gradeKnowLedegPointRandDocuments = gradeKnowLedegPointRandDocuments;
    }

    public String getStudentGradeKnowLedegPointRecordLevel() {
        return studentGradeKnowLedegPointRecordLevel;
    }

    public void setStudentGradeKnowLedegPointRecordLevel(String studentGradeKnowLedegPointRecordLevel) {
        this.studentGradeKnowLedegPointRecordLevel = studentGradeKnowLedegPointRecordLevel;
    }
}
