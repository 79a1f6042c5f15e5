/*
 * Callbacks for submitting views: show or stop a progress dialog, then report success or an error
 * code and message.
 */
package com.dralenex.test.presentation.view;

public interface BaseCommitDataView {
    void commitError(String errorCode, String eroorMessage);

    void commitSuccess();

    void startProgressDialog();

    void stopProgressDialog();
}
