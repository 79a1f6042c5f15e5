/*
 * Progress, error and empty-result callbacks that many other view interfaces in this package
 * extend.
 */
package com.dralenex.test.presentation.view;

/**
 * 功能描述：加载数据类View的基类接口
 */
public interface BaseLoadDataView {
    void showProgress();

    void hideProgress();

    void showError(String errorCode, String errorMessage);

    void showNodata();
}
