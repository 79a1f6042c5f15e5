/*
 * Declares one no-argument callback, onBack, which returns nothing.
 */
package com.dralenex.test.presentation.ui.callBack;

public interface EditTextOnBackCallBack {
    void onBack();
}
