/*
 * A single no-argument notification that carries no detail about the change.
 */
package com.dralenex.test.presentation.ui.callBack;

public interface InputResultCallBack {

    void onResultChange();

}
