/*
 * Declares an annotation type with no elements and default class-level retention.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext;

public @interface RichType {
}
