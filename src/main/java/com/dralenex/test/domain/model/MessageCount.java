/*
 * Unread message count, held as a string.
 */
package com.dralenex.test.domain.model;

/**
 * 未读消息数（按 readStatus 统计的条数）
 */
public class MessageCount {
    private String count;

    public String getCount() {
        return count;
    }
}
