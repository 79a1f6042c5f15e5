/*
 * Callback through which interactors hand the presentation layer either a result or a failure
 * status with its message.
 */
package com.dralenex.test.domain.callBack.PresentionCallBack;

public interface PresenterCallBack<T> {
    void onSucceed(T data);
    void onFailed(String errorStatus, String msg);
}
