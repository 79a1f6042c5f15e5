// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: login and the conversation list.
// Any identifier logs in; conversations live in memory for the session.
package com.tencent;

import android.content.Context;

import java.util.ArrayList;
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

    public void login(int appId, TIMUser user, String userSig, TIMCallBack callBack) {
        // 换账号登录时丢掉上一个账号的会话
        if (identifier != null && !identifier.equals(user.identifier)) {
            conversations.clear();
        }
        identifier = user.identifier;
        callBack.onSuccess();
    }

    public void logout() {
        identifier = null;
        conversations.clear();
    }

    public long getConversationCount() {
        return conversations.size();
    }

    public TIMConversation getConversationByIndex(long index) {
        return conversations.get((int) index);
    }
}
