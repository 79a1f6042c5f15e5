/*
 * Chooses the Message subclass from the type of element 0 only; later elements do not affect the
 * choice. Text, Image, Sound, Video and Custom are recognised. Other types and messages with no
 * elements give null, which Conversation treats as having no last message.
 */
package com.dralenex.test.presentation.ui.chat;

import com.tencent.TIMMessage;

/**
 * 按第一个元素的类型把 TIMMessage 包成对应的 Message；认不出的返回 null
 */
public class MessageFactory {

    private MessageFactory() {
    }

    public static Message getMessage(TIMMessage message) {
        // Guards the getElement(0) call below against a message with no elements.
        if (message.getElementCount() == 0) {
            return null;
        }
        switch (message.getElement(0).getType()) {
            case Text:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Video:
                return new VideoMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                return null;
        }
    }
}
