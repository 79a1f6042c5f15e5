/*
 * Builds GET string requests: the URL-only constructor passes the URL through
 * RequestUtil.judgeURL, while the header constructor sends the URL unchanged with no post
 * parameters.
 */
package com.dralenex.test.presentation.ui.exchangeshop.volley;

import com.dralenex.test.presentation.ui.exchangeshop.volley.utils.RequestUtil;

import java.util.Map;

public class StrGetRequest extends StrRequest {

    public StrGetRequest(String url, BaseCallback response) {
        super(Method.GET, RequestUtil.judgeURL(url), response);
    }

    public StrGetRequest(Map<String, String> headerParams, String url, BaseCallback response) {
        super(Method.GET, headerParams, url, null, response);
    }

}
