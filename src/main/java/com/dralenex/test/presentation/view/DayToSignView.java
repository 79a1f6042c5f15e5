/*
 * Progress-dialog callbacks and the DayToSign fetch outcome; unlike load-data views, failure
 * carries only a message and no code.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.DayToSign;

public interface DayToSignView {
    void showProgressDialog();

    void hiddenProgressDialog();

    void getDayToSignSucess(DayToSign info);

    void getDayToSignFailure(String errorMessage);
}
