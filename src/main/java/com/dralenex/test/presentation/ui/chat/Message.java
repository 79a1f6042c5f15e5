/*
 * Base for wrapped IM messages. Subclasses set the message field in their constructors and supply
 * getSummary, while this class gives the sender and decides whether a time header is shown.
 */
package com.dralenex.test.presentation.ui.chat;

import com.tencent.TIMMessage;

/**
 * 一条 IM 消息：包着 TIMMessage，子类按元素类型给出摘要
 */
public abstract class Message {

    protected TIMMessage message;

    /** 是否在消息上方显示时间 */
    private boolean hasTime;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 发送人的 identifier
     */
    public String getSender() {
        return message.getSender();
    }

    /**
     * 会话列表、通知栏里显示的一句话
     */
    public abstract String getSummary();

    public boolean hasTime() {
        return hasTime;
    }

    /**
     * 与前一条消息相隔超过 5 分钟才显示时间；没有前一条（null）时显示
     */
    public void setHasTime(TIMMessage message) {
        if (message == null) {
            hasTime = true;
            return;
        }
        // Timestamps are in seconds, so 300 is five minutes: at 1301 after 1000 the gap is 301 and
        // the time shows; at 1300 it does not.
        hasTime = this.message.timestamp() - message.timestamp() > 300;
    }
}
