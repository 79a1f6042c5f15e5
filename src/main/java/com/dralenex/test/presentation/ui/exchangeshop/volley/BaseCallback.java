/*
 * Joins Volley's success and error listener types so one object can serve both roles.
 */
package com.dralenex.test.presentation.ui.exchangeshop.volley;

import com.android.volley.Response;

public abstract class BaseCallback<T> implements Response.Listener<T>, Response.ErrorListener {

}
