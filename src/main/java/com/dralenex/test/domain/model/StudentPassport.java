/*
 * Stores only a student passport id as a String, with a getter and setter.
 */
package com.dralenex.test.domain.model;

/**
 * 当前学生信息
 */
public class StudentPassport {
    private String studentPassportId;

    public String getStudentPassportId() {
        return studentPassportId;
    }

    public void setStudentPassportId(String studentPassportId) {
        this.studentPassportId = studentPassportId;
    }
}
