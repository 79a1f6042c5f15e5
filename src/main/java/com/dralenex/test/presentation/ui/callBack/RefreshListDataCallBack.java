/*
 * One no-argument refresh request; nothing is reported back to the caller.
 */
package com.dralenex.test.presentation.ui.callBack;

public interface RefreshListDataCallBack {

    void refresh();

}
