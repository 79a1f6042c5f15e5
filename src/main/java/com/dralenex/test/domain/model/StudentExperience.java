/*
 * Holds one level string, readable through a getter; no setter assigns it.
 */
package com.dralenex.test.domain.model;

/**
 * 学生经验
 */
public class StudentExperience {
    private String level;

    public String getLevel() {
        return level;
    }
}
