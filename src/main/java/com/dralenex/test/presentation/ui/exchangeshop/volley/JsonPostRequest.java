/*
 * Builds a Volley POST request whose body is the given JSON text, encoded as UTF-8 and sent with a
 * JSON content type; null goes to the superclass where StrRequest takes its fourth argument, and
 * getBody supplies the body.
 */
package com.dralenex.test.presentation.ui.exchangeshop.volley;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 以 JSON 文本为请求体的 POST 请求
 */
public class JsonPostRequest extends StrRequest {

    private String jsonBody;

    public JsonPostRequest(Map<String, String> header, String url, String jsonBody, BaseCallback response) {
        super(Method.POST, header, url, null, response);
        this.jsonBody = jsonBody;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            return jsonBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback to the default charset is
            // not expected to run.
            return jsonBody.getBytes();
        }
    }
}
