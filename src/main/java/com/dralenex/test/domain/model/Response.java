/*
 * Exchange-shop reply holding only the success flag and its message.
 */
package com.dralenex.test.domain.model;

/**
 * 兑换商城的返回: {success, message, data}
 */
public class Response {
    private boolean success;
    /**
     * Text to show alongside the success flag.
     */
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
