/*
 * Two separate no-argument callbacks, one for the sure button and one for cancel.
 */
package com.dralenex.test.presentation.ui.callBack;

public interface PopBtnCallback {

    void clickSureBtn();


    void clickCancelBtn();

}
