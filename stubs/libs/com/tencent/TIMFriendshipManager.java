// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: the friend list, held in memory (filled by TIMManager.login from the signature, emptied by logout).
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    final List<TIMUserProfile> friends = new ArrayList<>();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getFriendList(TIMValueCallBack<List<TIMUserProfile>> callBack) {
        callBack.onSuccess(new ArrayList<>(friends));
    }
}
