/*
 * Holds the server's outer envelope after BaseApi has unpacked it: a success flag, a code and
 * message that describe failures, and data as raw text that each Api subclass parses itself.
 * Instances cannot change after construction. code and message may be null when the server leaves
 * them out.
 */
package com.dralenex.test.data.network;

/**
 * 服务器返回的统一外层：{"success":true,"code":"0","message":"ok","data":...}。
 * data 以 JSON 文本保存，交给各个 Api 的解析方法；字符串数据是字符串本身，没有数据时是 ""。
 */
public class Response {

    private boolean success;
    private String code;
    private String message;
    private String data;

    public Response(boolean success, String code, String message, String data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
