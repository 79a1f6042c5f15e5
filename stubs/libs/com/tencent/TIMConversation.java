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
     * Messages from others that are not deleted (there is no read mark yet).
     */
    public long getUnreadMessageNum() {
        long num = 0;
        for (TIMMessage message : messages) {
            if (!message.isSelf() && message.status() != TIMMessageStatus.HasDeleted) {
                num++;
            }
        }
        return num;
    }
}
