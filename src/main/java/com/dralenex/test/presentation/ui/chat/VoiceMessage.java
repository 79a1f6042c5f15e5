/*
 * Wraps a received voice message; its summary is always "[语音]".
 */
package com.dralenex.test.presentation.ui.chat;

import com.tencent.TIMMessage;

/**
 * 语音消息（只收不发）
 */
public class VoiceMessage extends Message {

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "[语音]";
    }
}
