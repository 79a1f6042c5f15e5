/*
 * request turns one configured request into one callback call. It checks connectivity, sends
 * through HttpClient, unpacks the envelope with toResponse, and then runs the subclass parser
 * chosen by isList. The four public methods only choose between POST and GET and between an object
 * and a list. Subclasses must fill url and headMap, plus maps or body, in their constructors
 * before any of these methods is called.
 */
package com.dralenex.test.data.network.api;

import com.dralenex.test.data.network.HttpClient;
import com.dralenex.test.data.network.Response;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.error.Errors;
import com.dralenex.test.presentation.ui.exchangeshop.volley.utils.MD5;
import com.dralenex.test.utils.NetUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 所有接口的基类。子类在构造方法里填 url、maps（GET 的查询参数）、headMap（请求头）、body（POST 的 JSON），
 * 并实现把 Response.getData() 解析成对象或列表的方法。
 * 请求是同步的，在调用者线程（交互器的后台线程）里完成，结果直接回调给 GetDataCallBack：
 * 成功走 onSuccess；服务器返回 success=false 时走 onError(code, message)；
 * 未联网、网络错误、数据解析失败时走 onError，状态取 Errors 里的值。
 */
public abstract class BaseApi {

    protected String url;
    /**
     * Sent only by get and getList; HttpClient drops entries whose value is null.
     */
    protected Map<String, String> maps = new HashMap<>();
    protected Map<String, String> headMap = new HashMap<>();
    /**
     * Sent only by postBody and postBodyList; a null body goes out as an empty request body.
     */
    protected String body;

    /**
     * 32 位小写 MD5，用于请求头里的 md5 签名。
     */
    public String getMD5(String str) {
        return MD5.encode(str);
    }

    /** GET，结果是单个对象 */
    public <T> void get(GetDataCallBack<T> callBack) {
        request(false, false, callBack);
    }

    /** GET，结果是列表 */
    public <T> void getList(GetDataCallBack<T> callBack) {
        request(false, true, callBack);
    }

    /** POST body，结果是单个对象 */
    public <T> void postBody(GetDataCallBack<T> callBack) {
        request(true, false, callBack);
    }

    /** POST body，结果是列表 */
    public <T> void postBodyList(GetDataCallBack<T> callBack) {
        request(true, true, callBack);
    }

    public abstract <T> T parseJsonToObject(Response response) throws Exception;

    public abstract <T> List<T> parseJsonToList(Response response) throws Exception;

    private <T> void request(boolean post, boolean isList, GetDataCallBack<T> callBack) {
        if (!NetUtils.isConnected()) {
            callBack.onError(Errors.ERROR_NET_CONNECTED, Errors.NETWORK_NOT_CONNECTED_ERROR);
            return;
        }
        String text;
        try {
            // A POST carries body and a GET turns maps into the query string; headMap is sent in
            // both cases.
            text = post ? HttpClient.post(url, body, headMap) : HttpClient.get(url, maps, headMap);
        } catch (IOException e) {
            e.printStackTrace();
            callBack.onError(Errors.NETWORK_ERROR, Errors.NETWORK_ERROR);
            return;
        }
        Response response;
        T data = null;
        List<T> list = null;
        try {
            // toResponse sits inside this try, so a reply that is not a JSON object ends in the
            // same GSON_NOT_PARSE_ERROR branch as a failing parser.
            response = toResponse(text);
            // Parsers run only when success is true, so a failed envelope never reaches subclass
            // parsing.
            if (response.isSuccess()) {
                if (isList) {
                    list = parseJsonToList(response);
                } else {
                    data = parseJsonToObject(response);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onError(Errors.GSON_NOT_PARSE_ERROR, Errors.GSON_NOT_PARSE_ERROR);
            return;
        }
        if (!response.isSuccess()) {
            // A server-side failure passes the server's own code and message through, and either
            // may be null.
            callBack.onError(response.getCode(), response.getMessage());
        } else if (isList) {
            callBack.onSuccess(list);
        } else {
            callBack.onSuccess(data);
        }
    }

    /**
     * 拆开外层：data 是字符串时取字符串本身，是对象或数组时取其 JSON 文本，null 或没有时为 ""。
     */
    private static Response toResponse(String text) {
        // Example: {"success":true,"data":"ok"} gives data "ok", {"data":{"a":1}} gives the text
        // {"a":1}, and {"data":null} or no data gives "".
        JsonObject object = new JsonParser().parse(text).getAsJsonObject();
        JsonElement data = object.get("data");
        String dataText;
        if (data == null || data.isJsonNull()) {
            dataText = "";
        } else if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
            dataText = data.getAsString();
        } else {
            dataText = data.toString();
        }
        // A missing success field counts as failure. For example, {"code":"1","message":"x"}
        // becomes success=false, code "1", message "x", data "".
        return new Response(object.has("success") && object.get("success").getAsBoolean(),
                stringOf(object.get("code")), stringOf(object.get("message")), dataText);
    }

    private static String stringOf(JsonElement element) {
        // getAsString also converts numbers, so a numeric code 0 becomes "0".
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
