/*
 * Process-wide observable for joined groups. init() fetches the group list from TIMGroupManager
 * and, on success, notifies observers with the List<TIMGroupBaseInfo>; errors are only logged.
 * GroupInfo observes it, and ConversationFragment2 starts init again on each resume.
 */
package com.dralenex.test.presentation.ui.chat;

import android.util.Log;

import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMValueCallBack;

import java.util.List;
import java.util.Observable;

/**
 * 群组事件：观察者在已加入的群列表读到后得到通知（参数为群基本信息列表）
 */
public class GroupEvent extends Observable {
    private static final String TAG = "GroupEvent";

    private static GroupEvent instance = new GroupEvent();

    private GroupEvent() {
    }

    public static GroupEvent getInstance() {
        return instance;
    }

    /**
     * 读取群列表并通知观察者
     */
    public void init() {
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "get group list failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> groups) {
                // Marked as changed first, or java.util.Observable ignores the notify.
                setChanged();
                notifyObservers(groups);
            }
        });
    }
}
