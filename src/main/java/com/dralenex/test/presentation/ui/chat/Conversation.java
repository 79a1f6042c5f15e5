/*
 * Wraps one IM conversation for the conversation list. The constructor reads the newest message
 * once through MessageFactory, and the getters then derive summary, time and unread count from it
 * and the peer id. Display names come from the GroupInfo or FriendshipInfo caches, so they fall
 * back to ids until those caches have loaded.
 */
package com.dralenex.test.presentation.ui.chat;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * 会话列表的一项：对方（老师或班级群）、最后一条消息和未读数
 */
public class Conversation {

    private TIMConversation conversation;
    /**
     * Null when the conversation has no messages or MessageFactory did not recognise the last
     * one's first element; the summary and time getters turn this into "" and 0.
     */
    private Message lastMessage;

    public Conversation(TIMConversation conversation) {
        this.conversation = conversation;
        // Only one message is requested, since only the newest is shown.
        List<TIMMessage> last = conversation.getLastMsgs(1);
        if (!last.isEmpty()) {
            lastMessage = MessageFactory.getMessage(last.get(0));
        }
    }

    public String getIdentify() {
        return conversation.getPeer();
    }

    public TIMConversationType getType() {
        return conversation.getType();
    }

    /**
     * 群会话显示群名，单聊显示好友名
     */
    public String getName() {
        if (conversation.getType() == TIMConversationType.Group) {
            return GroupInfo.getInstance().getGroupName(getIdentify());
        }
        return FriendshipInfo.getInstance().getProfile(getIdentify()).getName();
    }

    public String getLastMessageSummary() {
        return lastMessage == null ? "" : lastMessage.getSummary();
    }

    /**
     * 最后一条消息的时间（秒），没有消息时为 0
     */
    public long getLastMessageTime() {
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }
}
