// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: one message of a conversation.
package com.tencent;

public class TIMMessage {
    private final TIMConversation conversation;
    private final TIMUserProfile senderProfile;
    private final TIMGroupMemberInfo senderGroupMemberProfile;
    private final long timestamp;
    TIMMessageStatus status = TIMMessageStatus.SendSucc;

    /**
     * @param timestamp 毫秒
     */
    TIMMessage(TIMConversation conversation, TIMUserProfile senderProfile,
               TIMGroupMemberInfo senderGroupMemberProfile, long timestamp) {
        this.conversation = conversation;
        this.senderProfile = senderProfile;
        this.senderGroupMemberProfile = senderGroupMemberProfile;
        this.timestamp = timestamp;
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
     * null outside group conversations
     */
    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        return senderGroupMemberProfile;
    }
}
