/*
 * Holds a student's code and name as strings; both are set through setters and the class offers no
 * getters.
 */
package com.dralenex.test.domain.model;

/**
 * 学生(旧登录)
 */
public class Student {
    private String studentCode;
    private String studentName;

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
