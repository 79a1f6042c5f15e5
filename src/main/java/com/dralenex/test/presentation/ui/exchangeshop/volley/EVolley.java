/*
 * Holds one app-wide Volley RequestQueue behind a lazily initialised singleton. init must run
 * before get, which throws otherwise, and later init calls are ignored, so the queue keeps the
 * first Context passed.
 */
package com.dralenex.test.presentation.ui.exchangeshop.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class EVolley {

    private static EVolley instance = null;

    private RequestQueue requestQueue = null;

    private EVolley(Context mContext) {
        requestQueue = Volley.newRequestQueue(mContext);
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public void execute(Request request) {
        requestQueue.add(request);
    }

    public void cancel(Object tag) {
        // Cancels every queued request carrying the given tag.
        requestQueue.cancelAll(tag);
    }

    public void stop() {
        requestQueue.stop();
    }


    public static EVolley get() {
        if (instance == null) {
            throw new RuntimeException("ExlVolley Not Init !!!");
        }
        return instance;
    }

    public static void init(Context mContext) {
        if (instance == null) {
            instance = new EVolley(mContext);
        }
    }
}
