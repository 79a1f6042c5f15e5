/*
 * One no-argument callback; it does not say which option was chosen.
 */
package com.dralenex.test.presentation.ui.callBack;

public interface QuestionOptionOnClickListener {

    void selectOption();
}
