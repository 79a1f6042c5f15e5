// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: login and the conversation list.
// Any identifier with a readable signature logs in; conversations live in memory for the session.
package com.tencent;

import android.content.Context;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    Context context;
    TIMOfflinePushListener offlinePushListener;
    /**
     * 当前登录的账号，未登录时为 null
     */
    String identifier;
    final List<TIMConversation> conversations = new ArrayList<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        this.offlinePushListener = listener;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    /**
     * The user signature is the backend stand-in's tlsToken: Base64 of {"sig", "friends":
     * [{identifier, nickName, remark}], "groups": [{groupId, groupName, owner, introduction}]}.
     * Friends and groups are taken from it; a signature in another form fails the login and
     * changes nothing.
     */
    public void login(int appId, TIMUser user, String userSig, TIMCallBack callBack) {
        List<TIMUserProfile> friends = new ArrayList<>();
        List<TIMGroupDetailInfo> groups = new ArrayList<>();
        try {
            JSONObject o = new JSONObject(new String(Base64.decode(userSig, Base64.DEFAULT), "UTF-8"));
            JSONArray f = o.getJSONArray("friends");
            for (int i = 0; i < f.length(); i++) {
                JSONObject p = f.getJSONObject(i);
                friends.add(new TIMUserProfile(p.getString("identifier"), p.optString("nickName"), p.optString("remark")));
            }
            JSONArray g = o.getJSONArray("groups");
            for (int i = 0; i < g.length(); i++) {
                JSONObject p = g.getJSONObject(i);
                TIMGroupDetailInfo group = new TIMGroupDetailInfo(p.getString("groupId"), p.optString("groupName"), "Private",
                        p.optString("owner"), p.optString("introduction"), System.currentTimeMillis() / 1000);
                group.memberNum = 2;
                groups.add(group);
            }
        } catch (Exception e) {
            callBack.onError(6013, "invalid userSig");
            return;
        }
        // 换账号登录时丢掉上一个账号的会话
        if (identifier != null && !identifier.equals(user.identifier)) {
            conversations.clear();
        }
        identifier = user.identifier;
        TIMFriendshipManager.getInstance().friends.clear();
        TIMFriendshipManager.getInstance().friends.addAll(friends);
        TIMGroupManager.getInstance().groups.clear();
        TIMGroupManager.getInstance().groups.addAll(groups);
        callBack.onSuccess();
    }

    public void logout() {
        identifier = null;
        conversations.clear();
        TIMFriendshipManager.getInstance().friends.clear();
        TIMGroupManager.getInstance().groups.clear();
    }

    public long getConversationCount() {
        return conversations.size();
    }

    public TIMConversation getConversationByIndex(long index) {
        return conversations.get((int) index);
    }

    /**
     * The conversation with this peer, made (empty) when there is none yet.
     */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        for (TIMConversation conversation : conversations) {
            if (conversation.getType() == type && conversation.getPeer().equals(peer)) {
                return conversation;
            }
        }
        TIMConversation conversation = new TIMConversation(type, peer);
        conversations.add(conversation);
        return conversation;
    }

    /**
     * Stand-in only: delivers a one-to-one message to the logged-in account as if the given
     * friend (e.g. a teacher) had sent it.
     */
    public void deliver(String senderIdentifier, TIMMessage msg) {
        TIMUserProfile sender = new TIMUserProfile(senderIdentifier, senderIdentifier, "");
        for (TIMUserProfile friend : TIMFriendshipManager.getInstance().friends) {
            if (friend.getIdentifier().equals(senderIdentifier)) {
                sender = friend;
            }
        }
        msg.senderProfile = sender;
        store(getConversation(TIMConversationType.C2C, senderIdentifier), msg);
    }

    void store(TIMConversation conversation, TIMMessage msg) {
        msg.conversation = conversation;
        msg.timestamp = System.currentTimeMillis() / 1000;
        conversation.messages.add(msg);
        for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
            listener.onNewMessages(Collections.singletonList(msg));
        }
    }
}
