/*
 * Lazily created singleton that registers with TIMManager as a message listener on first use and
 * passes each message of a batch to its observers one at a time.
 */
package com.dralenex.test.presentation.ui.chat;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * 新消息事件：IM 每来一条消息（包括自己发出的），观察者收到一次，参数为该 TIMMessage
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    private static MessageEvent instance;

    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static synchronized MessageEvent getInstance() {
        if (instance == null) {
            instance = new MessageEvent();
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage item : list) {
            // Each message gets its own setChanged and notify, because Observable drops a notify
            // that has no pending change.
            setChanged();
            notifyObservers(item);
        }
        return false;
    }
}
