// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: a member's profile inside a group.
package com.tencent;

public class TIMGroupMemberInfo {
    private final String nameCard;

    TIMGroupMemberInfo(String nameCard) {
        this.nameCard = nameCard;
    }

    public String getNameCard() {
        return nameCard;
    }
}
