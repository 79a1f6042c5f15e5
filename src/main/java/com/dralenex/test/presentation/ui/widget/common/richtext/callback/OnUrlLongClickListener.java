/*
 * Long-click callback receiving a URL string and returning a boolean result.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.callback;

public interface OnUrlLongClickListener {
  boolean urlLongClick(String url);
}
