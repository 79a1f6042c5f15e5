/*
 * Sends blocking GET and POST requests with HttpURLConnection and returns the response body
 * decoded as UTF-8. get and post each build a connection through open, which applies timeouts,
 * disables caching and sets headers; both then hand the connection to read. read checks the
 * status, collects the whole body and always disconnects, so no connection outlives a call. Each
 * call uses its own connection, and the class holds no mutable state.
 */
package com.dralenex.test.data.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 基于 HttpURLConnection 的同步请求，在调用者的线程（交互器的后台线程）里执行，
 * 返回响应体文本；连接失败或 HTTP 状态码不是 2xx 时抛出 IOException。
 */
public class HttpClient {

    /**
     * Timeouts are in milliseconds: 15000 to connect and 30000 between reads. Hitting either one
     * throws an IOException.
     */
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;
    private static final String CHARSET = "UTF-8";

    /**
     * 在 Application 启动时调用；请求不带会话，没有要准备的。
     */
    public static void init() {
    }

    /**
     * GET 请求，params 拼成 url 编码的查询串，值为 null 的参数不发送。
     */
    public static String get(String url, Map<String, String> params, Map<String, String> headers) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            // The separator is added only after the first pair. For example, a=1, b=null, c="x y"
            // gives "a=1&c=x+y", because URLEncoder turns spaces into '+'. Pair order follows the
            // map's iteration order.
            query.append(query.length() == 0 ? "" : "&")
                    .append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        // An empty query leaves the url unchanged. A url that already has "?" gets the pairs after
        // "&", so "u?k=v" plus "a=1" becomes "u?k=v&a=1".
        String fullUrl = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
        HttpURLConnection connection = open(fullUrl, "GET", headers);
        return read(connection);
    }

    /**
     * POST 请求，body 按 UTF-8 写入请求体（null 时发送空请求体）。
     */
    public static String post(String url, String body, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = open(url, "POST", headers);
        connection.setDoOutput(true);
        // The length is taken from the encoded bytes, not the characters, because a non-ASCII
        // character can take several UTF-8 bytes. A wrong count would make the fixed-length stream
        // fail.
        byte[] bytes = (body == null ? "" : body).getBytes(CHARSET);
        connection.setFixedLengthStreamingMode(bytes.length);
        // The stream is closed in finally so it is released even if the write throws.
        OutputStream out = connection.getOutputStream();
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
        return read(connection);
    }

    private static HttpURLConnection open(String url, String method, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        connection.setUseCaches(false);
        // Headers with null values are skipped, so callers can put optional headers into the map
        // without checking them first.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getValue() != null) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        return connection;
    }

    private static String read(HttpURLConnection connection) throws IOException {
        try {
            // getResponseCode waits for the server's reply. Any status outside 200..299, for
            // example 404, becomes IOException("HTTP 404") before the body is read.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                // Decoding happens only after all bytes are collected, so a multibyte character
                // split across two 4096-byte reads still decodes correctly.
                return out.toString(CHARSET);
            } finally {
                in.close();
            }
        } finally {
            // Disconnecting in the outer finally releases the connection on both the error and the
            // success path.
            connection.disconnect();
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, CHARSET);
    }
}
