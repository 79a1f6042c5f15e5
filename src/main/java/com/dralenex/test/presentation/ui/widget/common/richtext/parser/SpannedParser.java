/*
 * Contract for turning a source string into Spanned text, using an Html.ImageGetter for images.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.parser;

import android.text.Html;
import android.text.Spanned;

public interface SpannedParser {
    Spanned parse(String source, Html.ImageGetter imageGetter);
}
