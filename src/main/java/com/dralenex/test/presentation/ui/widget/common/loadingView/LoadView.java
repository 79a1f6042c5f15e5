/*
 * Contract for switching a widget between loading, error and empty states, each with an optional
 * message.
 */
package com.dralenex.test.presentation.ui.widget.common.loadingView;

public interface LoadView {
    void startLoading();
    void startLoading(String msg);
    void finishLoading();
    void loadingError();
    void loadingError(String info);
    void loadingEmpty();
    void loadingEmpty(String info);
}
