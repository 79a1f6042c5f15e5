/*
 * Reports a chosen option name under a root item index, the same shape as
 * ErrorCollectShaiXuanView.
 */
package com.dralenex.test.presentation.view;

public interface PersonalSettingShaiXuanView {
    void onOptioned(int rootItem, String optionName);
}
