/*
 * Builds POST string requests with optional form parameters and headers; only the URL-only
 * constructor runs RequestUtil.judgeURL, and the others pass the URL unchanged, leaving the header
 * null when none is given.
 */
package com.dralenex.test.presentation.ui.exchangeshop.volley;

import com.dralenex.test.presentation.ui.exchangeshop.volley.utils.RequestUtil;

import java.util.Map;

public class StrPostRequest extends StrRequest {

    public StrPostRequest(String url, BaseCallback response) {
        super(Method.POST, RequestUtil.judgeURL(url), response);
    }

    public StrPostRequest(String url, Map<String, String> params, BaseCallback response) {
        super(Method.POST, null, url, params, response);
    }

    public StrPostRequest(Map<String, String> header, String url, Map<String, String> params, BaseCallback response) {
        super(Method.POST, header, url, params, response);
    }

}
