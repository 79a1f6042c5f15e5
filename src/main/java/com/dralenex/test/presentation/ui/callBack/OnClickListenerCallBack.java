/*
 * A single onClick with no arguments, unlike Android's listener, which receives a View.
 */
package com.dralenex.test.presentation.ui.callBack;

public interface OnClickListenerCallBack {
    void onClick();

}
