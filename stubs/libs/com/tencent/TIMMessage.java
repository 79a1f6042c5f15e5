// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: one message of a conversation.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    TIMConversation conversation;
    TIMUserProfile senderProfile;
    TIMGroupMemberInfo senderGroupMemberProfile;
    /**
     * 秒；发送或收到时记下
     */
    long timestamp;
    TIMMessageStatus status = TIMMessageStatus.SendSucc;
    private final List<TIMElem> elements = new ArrayList<>();

    /**
     * 新消息：加上元素后由 TIMConversation.sendMessage 发出
     */
    public TIMMessage() {
    }

    /**
     * @return 0 成功
     */
    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public long getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public boolean isSelf() {
        return getSender().equals(TIMManager.getInstance().identifier);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public long timestamp() {
        return timestamp;
    }

    public String getSender() {
        return senderProfile.getIdentifier();
    }

    public TIMUserProfile getSenderProfile() {
        return senderProfile;
    }

    /**
     * null: the stand-in keeps no group member profiles
     */
    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        return senderGroupMemberProfile;
    }
}
