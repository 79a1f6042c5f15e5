/*
 * Callbacks around marking a message as read: show and hide the progress dialog, then report
 * success or an error code with message.
 */
package com.dralenex.test.presentation.view;

/**
 * 更新消息已读状态
 */
public interface UpdateMessageStatusView {
    void startUpdateMessageStatusDialog();

    void stopUpdateMessageStatusDialog();

    void updateMessageStatusSuccess();

    void updateMessageStatusError(String errorCode, String errorMessage);
}
