package com.dralenex.test.data.network;

/**
 * 服务器地址。两个地址都不是常量：切换服务器的弹窗会改写 HOST，测试会把它们指向本机起的服务。
 */
public class ApiConstant {

    /**
     * 接口根地址，以 /rest/ 结尾，各个 Api 在后面拼接口路径。
     */
    public static String HOST = "http://127.0.0.1:8080/rest/";

    /**
     * 同一服务器的根地址，教材、奖励等接口直接挂在根路径下。
     */
    public static String HOST_URL = "http://127.0.0.1:8080/";
}
