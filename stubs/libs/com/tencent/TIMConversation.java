// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: a conversation and its messages, held in memory.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    /**
     * oldest first
     */
    final List<TIMMessage> messages = new ArrayList<>();
    /**
     * messages before this index are read
     */
    private int readCount = 0;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getIdentifer() {
        return peer;
    }

    /**
     * The newest count messages, newest first.
     */
    public List<TIMMessage> getLastMsgs(long count) {
        List<TIMMessage> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && list.size() < count; i--) {
            list.add(messages.get(i));
        }
        return list;
    }

    /**
     * Messages from others, not deleted, that came after the last setReadMessage.
     */
    public long getUnreadMessageNum() {
        long num = 0;
        for (int i = readCount; i < messages.size(); i++) {
            TIMMessage message = messages.get(i);
            if (!message.isSelf() && message.status() != TIMMessageStatus.HasDeleted) {
                num++;
            }
        }
        return num;
    }

    /**
     * Marks every message so far as read.
     */
    public void setReadMessage() {
        readCount = messages.size();
    }

    /**
     * Sends as the logged-in account: the message is stored here, handed back and the message
     * listeners are told (there is no other side to deliver to).
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.identifier == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        msg.senderProfile = new TIMUserProfile(manager.identifier, manager.identifier, "");
        manager.store(this, msg);
        callBack.onSuccess(msg);
    }
}
