/*
 * Volley request that decodes the response body as a string and hands it to one listener, with
 * optional custom headers and form parameters. The convenience constructors pass a single
 * BaseCallback as both the success and the error listener.
 */
package com.dralenex.test.presentation.ui.exchangeshop.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class StrRequest extends Request<String> {

    protected Response.Listener listener = null;
    protected Map<String, String> header = null;
    protected Map<String, String> postParams = null;

    public StrRequest(int method, Map<String, String> header, String url, Map<String, String> postParams, Response.Listener listener, Response.ErrorListener errListener) {
        super(method, url, errListener);
        this.header = header;
        this.postParams = postParams;
        this.listener = listener;
    }

    public StrRequest(int method, String url, BaseCallback response) {
        this(method, null, url, null, response, response);
    }

    public StrRequest(int method, String url, Map<String, String> postParams, BaseCallback response) {
        this(method, null, url, postParams, response, response);
    }

    public StrRequest(int method, Map<String, String> header, String url, Map<String, String> postParams, BaseCallback response) {
        this(method, header, url, postParams, response, response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null header map falls back to Volley's default headers.
        return header != null ? header : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley form-encodes these into the body for POST; a null map produces no body.
        return postParams;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the Content-Type header, with Volley's default when none is
            // given.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default.
            parsed = new String(response.data);
        }
        // Cache entries follow the response's cache headers.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Without a listener, the decoded string is dropped.
        if (listener != null) listener.onResponse(response);
    }

}
