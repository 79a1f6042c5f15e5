/*
 * Error constants: user-facing messages for network, response-parsing and username or password
 * validation failures, plus one status code.
 */
package com.dralenex.test.domain.error;

public class Errors {
    /**
     * 未连接网络的错误
     */
    public static final String NETWORK_NOT_CONNECTED_ERROR = "网络未连接";
    public static final String NETWORK_ERROR = "网络错误";
    public final static String GSON_NOT_PARSE_ERROR = "服务器返回数据有误";
    /**
     * A numeric status code string rather than a message, unlike the other constants here.
     */
    public static final String ERROR_NET_CONNECTED = "1000";
    public static final String USERNAME_EMPTY_ERROR = "用户名不能为空";
    public static final String USERNAME_FORMATE_ERROR = "用户名格式不对";
    public static final String PASSWORD_EMPTY_ERROR = "密码不能为空";
    public static final String PASSWORD_FORMATE_ERROR = "密码格式不对";

}
