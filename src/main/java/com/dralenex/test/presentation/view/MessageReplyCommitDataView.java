/*
 * Reply-prefixed commit callbacks: progress dialog start and stop, an argument-free success, or an
 * error code and message.
 */
package com.dralenex.test.presentation.view;

public interface MessageReplyCommitDataView {
    void commitReplySuccess();

    void commitReplyError(String errorCode, String eroorMessage);

    void startReplyProgressDialog();

    void stopReplyProgressDialog();

}
