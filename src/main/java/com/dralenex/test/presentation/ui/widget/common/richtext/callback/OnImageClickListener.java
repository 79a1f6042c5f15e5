/*
 * Callback receiving the list of image URLs and the clicked image's index.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
  void imageClicked(List<String> imageUrls, int position);
}
