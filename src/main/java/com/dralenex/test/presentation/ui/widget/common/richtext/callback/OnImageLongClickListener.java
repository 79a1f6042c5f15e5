/*
 * Long-click variant of the image callback, with URL list, index and boolean result.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.callback;

import java.util.List;

public interface OnImageLongClickListener {
  boolean imageLongClicked(List<String> imageUrls, int position);
}
