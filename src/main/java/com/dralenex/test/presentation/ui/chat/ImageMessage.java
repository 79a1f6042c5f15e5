/*
 * Wraps a received image message; its summary is always "[图片]".
 */
package com.dralenex.test.presentation.ui.chat;

import com.tencent.TIMMessage;

/**
 * 图片消息（只收不发）
 */
public class ImageMessage extends Message {

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }
}
