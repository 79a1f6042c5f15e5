/*
 * Single-method callback receiving an ImageHolder and whether the fix step succeeded.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.callback;

import com.dralenex.test.presentation.ui.widget.common.richtext.ImageHolder;

public interface ImageFixCallback {
  void onFix(ImageHolder holder, boolean succeed);
}
