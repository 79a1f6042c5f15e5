/*
 * Holds a student's name and coin count as strings, both read-only through getters with no
 * setters.
 */
package com.dralenex.test.domain.model;

/**
 * 学生名片
 */
public class StudentInfoCard {
    private String name;
    /**
     * 金币数, 整数字符串
     */
    private String vcoinCount;

    public String getName() {
        return name;
    }

    public String getVcoinCount() {
        return vcoinCount;
    }
}
