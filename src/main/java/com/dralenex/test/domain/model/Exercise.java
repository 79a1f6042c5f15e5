/*
 * Exercise as two public text fields, the question stem and its answer.
 */
package com.dralenex.test.domain.model;

public class Exercise {
    /**题干*/
    public String question;
    /**题目答案*/
    public String answer;
}
