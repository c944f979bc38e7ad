// Stand-in for the Tencent IM SDK's TIMGroupMemberInfo (in-memory IM service, no server).
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String user;
    private final String nameCard;

    TIMGroupMemberInfo(String user, String nameCard) {
        this.user = user;
        this.nameCard = nameCard;
    }

    public String getUser() {
        return user;
    }

    /**
     * The member's name in this group; empty when none is set.
     */
    public String getNameCard() {
        return nameCard;
    }
}
