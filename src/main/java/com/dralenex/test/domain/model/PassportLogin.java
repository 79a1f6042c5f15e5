/*
 * Stores the signed-in student's passport id and name together with a TLS identifier and token,
 * all as Strings behind plain getters and setters with no checks.
 */
package com.dralenex.test.domain.model;

/**
 * 当前学生信息
 */
public class PassportLogin {
    private String studentPassportId;
    private String studentName;
    private String tlsIdentifier;
    /**
     * Kept as a plain String; nothing in this class clears, hides or expires it.
     */
    private String tlsToken;

    public String getStudentPassportId() {
        return studentPassportId;
    }

    public void setStudentPassportId(String studentPassportId) {
        this.studentPassportId = studentPassportId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getTlsIdentifier() {
        return tlsIdentifier;
    }

    public void setTlsIdentifier(String tlsIdentifier) {
        this.tlsIdentifier = tlsIdentifier;
    }

    public String getTlsToken() {
        return tlsToken;
    }

    public void setTlsToken(String tlsToken) {
        this.tlsToken = tlsToken;
    }
}
