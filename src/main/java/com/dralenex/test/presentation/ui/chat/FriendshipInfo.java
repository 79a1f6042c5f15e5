/*
 * Lazily created cache from identifier to TIMUserProfile. Creating it subscribes to
 * FriendshipEvent and starts a load, and each successful load replaces the whole map. Lookups
 * before the first load find nothing, so getProfile then yields a profile that shows the
 * identifier.
 */
package com.dralenex.test.presentation.ui.chat;

import com.tencent.TIMUserProfile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 好友列表缓存：每次 FriendshipEvent 读到好友列表时更新
 */
public class FriendshipInfo implements Observer {

    private static FriendshipInfo instance;

    private Map<String, TIMUserProfile> mFriends = new HashMap<>();

    private FriendshipInfo() {
        FriendshipEvent.getInstance().addObserver(this);
        FriendshipEvent.getInstance().init();
    }

    public static synchronized FriendshipInfo getInstance() {
        if (instance == null) {
            instance = new FriendshipInfo();
        }
        return instance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void update(Observable observable, Object data) {
        // Cleared first so that friends removed since the last load disappear.
        mFriends.clear();
        for (TIMUserProfile profile : (List<TIMUserProfile>) data) {
            mFriends.put(profile.getIdentifier(), profile);
        }
    }

    public boolean isFriend(String identify) {
        return mFriends.containsKey(identify);
    }

    public FriendProfile getProfile(String identify) {
        // An unknown id still gives a FriendProfile, wrapping a null profile, so callers never get
        // null here.
        return new FriendProfile(identify, mFriends.get(identify));
    }
}
