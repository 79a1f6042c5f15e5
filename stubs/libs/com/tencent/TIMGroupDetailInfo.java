// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: a group's details, as kept by TIMGroupManager.
package com.tencent;

public class TIMGroupDetailInfo {
    final String groupId;
    final String groupName;
    final String groupType;
    private final String groupOwner;
    private final String groupIntroduction;
    private final long createTime;
    long lastInfoTime;
    long lastMsgTime;
    long memberNum;

    TIMGroupDetailInfo(String groupId, String groupName, String groupType, String groupOwner,
                       String groupIntroduction, long createTime) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupType = groupType;
        this.groupOwner = groupOwner;
        this.groupIntroduction = groupIntroduction;
        this.createTime = createTime;
        this.lastInfoTime = createTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public String getGroupIntroduction() {
        return groupIntroduction;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getLastInfoTime() {
        return lastInfoTime;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public long getMemberNum() {
        return memberNum;
    }
}
