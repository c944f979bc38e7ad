// Stand-in for the Tencent IM SDK's TIMGroupTipsElem (in-memory IM service, no server).
package com.tencent.imsdk;

import java.util.List;
import java.util.Map;

/**
 * A change in a group, told to its members as a message and as a group event.
 */
public class TIMGroupTipsElem extends TIMElem {
    private final TIMGroupTipsType tipsType;
    private final String groupId;
    private final List<String> userList;
    private final Map<String, TIMUserProfile> changedUserInfo;
    private final Map<String, TIMGroupMemberInfo> changedGroupMemberInfo;

    TIMGroupTipsElem(TIMGroupTipsType tipsType, String groupId, List<String> userList,
                     Map<String, TIMUserProfile> changedUserInfo, Map<String, TIMGroupMemberInfo> changedGroupMemberInfo) {
        this.tipsType = tipsType;
        this.groupId = groupId;
        this.userList = userList;
        this.changedUserInfo = changedUserInfo;
        this.changedGroupMemberInfo = changedGroupMemberInfo;
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * The users the change is about.
     */
    public List<String> getUserList() {
        return userList;
    }

    /**
     * Profile of each user in getUserList, by identifier.
     */
    public Map<String, TIMUserProfile> getChangedUserInfo() {
        return changedUserInfo;
    }

    /**
     * Group member info of each user in getUserList, by identifier.
     */
    public Map<String, TIMGroupMemberInfo> getChangedGroupMemberInfo() {
        return changedGroupMemberInfo;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }
}
