/*
 * Chooses the display name for one IM user from an optional TIMUserProfile: the remark first, then
 * the nickname, otherwise the raw identifier. An empty string counts as missing.
 */
package com.dralenex.test.presentation.ui.chat;

import android.text.TextUtils;

import com.tencent.TIMUserProfile;

/**
 * 好友资料；不在好友列表里的人只有 identifier
 */
public class FriendProfile {

    private String identify;
    /**
     * Null for users who are not in the friend list, because FriendshipInfo.getProfile passes its
     * map lookup straight through.
     */
    private TIMUserProfile profile;

    public FriendProfile(String identify, TIMUserProfile profile) {
        this.identify = identify;
        this.profile = profile;
    }

    /**
     * 显示名：备注 > 昵称 > identifier
     */
    public String getName() {
        if (profile != null && !TextUtils.isEmpty(profile.getRemark())) {
            return profile.getRemark();
        }
        if (profile != null && !TextUtils.isEmpty(profile.getNickName())) {
            return profile.getNickName();
        }
        return identify;
    }
}
