/*
 * Wraps a custom-element message and classifies its payload. Only the exact UTF-8 text "typing"
 * becomes TYPING and anything else INVALID, and the summary is always empty.
 */
package com.dralenex.test.presentation.ui.chat;

import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

import java.nio.charset.Charset;

/**
 * 自定义消息：不显示，也不发通知（如“正在输入”）
 */
public class CustomMessage extends Message {

    public enum Type {
        TYPING,
        INVALID,
    }

    private Type type;

    public CustomMessage(TIMMessage message) {
        this.message = message;
        // Element 0 is cast to TIMCustomElem, which matches the Custom type that MessageFactory
        // checks before building this class.
        String data = new String(((TIMCustomElem) message.getElement(0)).getData(), Charset.forName("UTF-8"));
        type = "typing".equals(data) ? Type.TYPING : Type.INVALID;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String getSummary() {
        return "";
    }
}
