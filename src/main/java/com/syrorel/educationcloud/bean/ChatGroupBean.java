/*
 * Serializable data holder for one chat group, with plain getters and setters and an explicit
 * no-argument constructor.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

public class ChatGroupBean implements Serializable {
    private String id;
    private String groupName;
    private String studentGroupId;
    /**
     * The member count is a String, so the caller shows or parses it. Nothing here checks that it
     * is a number.
     */
    private String groupMemberCount;
    /**
     * isOwner is an int that stays 0 when unset, and its nonzero values are read outside this
     * class.
     */
    private int isOwner;

    public ChatGroupBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getStudentGroupId() {
        return studentGroupId;
    }

    public void setStudentGroupId(String studentGroupId) {
        this.studentGroupId = studentGroupId;
    }

    public String getGroupMemberCount() {
        return groupMemberCount;
    }

    public void setGroupMemberCount(String groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }
}
