/*
 * Abstract ClickableSpan that also takes on LongClickable, leaving both click methods to
 * subclasses.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.spans;

import android.text.style.ClickableSpan;

public abstract class LongClickableSpan extends ClickableSpan implements LongClickable {
}
