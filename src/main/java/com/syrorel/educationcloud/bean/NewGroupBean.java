/*
 * Holds an entry with an id, a group id, a group name, a group count, an invite name and a view
 * status, all six as Strings with plain accessors.
 */
package com.syrorel.educationcloud.bean;

public class NewGroupBean {
    /**
     * id and groupId are separate fields that are set independently, and nothing here keeps them
     * equal.
     */
    private String id;
    private String groupId;
    private String groupName;
    /**
     * groupCount is a String, so a count such as "12" must be parsed before any arithmetic.
     */
    private String groupCount;
    private String inviteName;
    private String viewStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(String groupCount) {
        this.groupCount = groupCount;
    }

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public String getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }
}
