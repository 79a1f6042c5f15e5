/*
 * Message as two public fields, a name and the message text.
 */
package com.dralenex.test.domain.model;

public class MessageContent {
    /**
     *名字
     */
    public String name;
    /**
     * 内容
     */
    public String msg;
}
