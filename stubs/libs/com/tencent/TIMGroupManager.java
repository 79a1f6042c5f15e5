// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: the joined groups, held in memory (filled by TIMManager.login from the signature, emptied by logout).
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    final List<TIMGroupDetailInfo> groups = new ArrayList<>();

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> callBack) {
        List<TIMGroupBaseInfo> list = new ArrayList<>();
        for (TIMGroupDetailInfo group : groups) {
            list.add(new TIMGroupBaseInfo(group.groupId, group.groupName, group.groupType));
        }
        callBack.onSuccess(list);
    }

    /**
     * Details of the listed groups that are known; unknown ids are left out.
     */
    public void getGroupDetailInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> callBack) {
        List<TIMGroupDetailInfo> list = new ArrayList<>();
        for (TIMGroupDetailInfo group : groups) {
            if (groupIds.contains(group.groupId)) {
                list.add(group);
            }
        }
        callBack.onSuccess(list);
    }
}
