/*
 * Single-method contract for handling a long click on a View, returning a boolean.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.spans;

import android.view.View;

public interface LongClickable {
    boolean onLongClick(View widget);
}
