/*
 * Callback receiving a clicked URL string and returning a boolean result.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.callback;

public interface OnURLClickListener {
  boolean urlClicked(String url);
}
