/*
 * Lazily created cache from group id to group name, filled by GroupEvent. Construction subscribes
 * and requests a first load, and each success replaces the whole map. Until a load completes,
 * getGroupName returns the group id itself.
 */
package com.dralenex.test.presentation.ui.chat;

import com.tencent.TIMGroupBaseInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 已加入群的缓存：每次 GroupEvent 读到群列表时更新
 */
public class GroupInfo implements Observer {

    private static GroupInfo instance;

    private Map<String, String> mGroupNames = new HashMap<>();

    private GroupInfo() {
        GroupEvent.getInstance().addObserver(this);
        GroupEvent.getInstance().init();
    }

    public static synchronized GroupInfo getInstance() {
        if (instance == null) {
            instance = new GroupInfo();
        }
        return instance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void update(Observable observable, Object data) {
        // Clearing first drops groups that the user has left since the last load.
        mGroupNames.clear();
        for (TIMGroupBaseInfo info : (List<TIMGroupBaseInfo>) data) {
            mGroupNames.put(info.getGroupId(), info.getGroupName());
        }
    }

    /**
     * 群名；不认识的群返回群 id
     */
    public String getGroupName(String identify) {
        String name = mGroupNames.get(identify);
        // A group stored with a null name is also shown by its id.
        return name == null ? identify : name;
    }
}
