/*
 * Receives only the newly selected page index, with no scroll offsets or state changes.
 */
package com.dralenex.test.presentation.ui.callBack;

/**
 * viewpage滑动监听
 */

public interface ViewPagerPageChangeCallBack {

    void onPageSelected(int position);


}
