package com.dralenex.test.data.storage.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MyTextBookDB {

    @Id(autoincrement = true)
    private Long id;


    private String textbookId;

    private String textbookName;

    private String studentTextbookId;

    private String totalQuestionCount;

    private String doneQuestionCount;

    private String gradeId;

    private String subjectId;

    private String ownerName;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getDoneQuestionCount() {
        return doneQuestionCount;
    }

    public void setDoneQuestionCount(String doneQuestionCount) {
        this.doneQuestionCount = doneQuestionCount;
    }

    public String getTotalQuestionCount() {
        return totalQuestionCount;
    }

    public void setTotalQuestionCount(String totalQuestionCount) {
        this.totalQuestionCount = totalQuestionCount;
    }

    public String getStudentTextbookId() {
        return studentTextbookId;
    }

    public void setStudentTextbookId(String studentTextbookId) {
        this.studentTextbookId = studentTextbookId;
    }


    public String getTextbookName() {
        return textbookName;
    }

    public void setTextbookName(String textbookName) {
        this.textbookName = textbookName;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public void setTextbookId(String textbookId) {
        this.textbookId = textbookId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Generated(hash = 151899865)
    public MyTextBookDB(Long id, String textbookId, String textbookName,
            String studentTextbookId, String totalQuestionCount,
            String doneQuestionCount, String gradeId, String subjectId,
            String ownerName) {
        this.id = id;
        this.textbookId = textbookId;
        this.textbookName = textbookName;
        this.studentTextbookId = studentTextbookId;
        this.totalQuestionCount = totalQuestionCount;
        this.doneQuestionCount = doneQuestionCount;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.ownerName = ownerName;
    }

    @Generated(hash = 231250597)
    public MyTextBookDB() {
    }
}
