/*
 * Declares an empty class with no fields, methods or superclass beyond Object.
 */
package com.dralenex.test.presentation.ui.adapter;

public class ErrorCollectSpinnerAdapter {
}
