/*
 * Holds a contact's subject name, readable only through its getter.
 */
package com.dralenex.test.domain.model;

/**
 * 联系人
 */
public class Contact {
    private String subjectName;

    public String getSubjectName() {
        return subjectName;
    }
}
