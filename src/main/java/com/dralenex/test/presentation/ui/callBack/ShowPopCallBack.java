/*
 * One no-argument request to show a pop window, returning nothing.
 */
package com.dralenex.test.presentation.ui.callBack;

public interface ShowPopCallBack {
    void showPopWindow();

}
