/*
 * Process-wide observable for the friend list. init() asks TIMFriendshipManager for friends and,
 * on success, notifies observers with the List<TIMUserProfile>. On failure it only logs, so
 * observers keep their old data. FriendshipInfo subscribes and calls init itself, and
 * ConversationFragment2 calls it again on each resume.
 */
package com.dralenex.test.presentation.ui.chat;

import android.util.Log;

import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.List;
import java.util.Observable;

/**
 * 好友关系链事件：观察者在好友列表读到后得到通知（参数为好友资料列表）
 */
public class FriendshipEvent extends Observable {
    private static final String TAG = "FriendshipEvent";

    private static FriendshipEvent instance = new FriendshipEvent();

    private FriendshipEvent() {
    }

    public static FriendshipEvent getInstance() {
        return instance;
    }

    /**
     * 读取好友列表并通知观察者
     */
    public void init() {
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "get friend list failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                // java.util.Observable skips notifyObservers unless setChanged was called first.
                setChanged();
                notifyObservers(profiles);
            }
        });
    }
}
