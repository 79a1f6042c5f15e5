/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dralenex.test.presentation.ui.widget.common.loadingView.presenter;

public class ProgressPresenter {
}
