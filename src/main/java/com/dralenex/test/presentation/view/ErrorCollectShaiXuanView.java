/*
 * Reports the chosen option name under a root item index.
 */
package com.dralenex.test.presentation.view;

public interface ErrorCollectShaiXuanView {
    void onOptioned(int rootItem,String optionName);
}
