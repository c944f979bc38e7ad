/*
 * Pairs a list of NewFriendBean and a list of NewGroupBean with a count for each; the getters
 * return the lists by reference.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

/**
 * @ClassName NewFriendOrGroupBean
 */
public class NewFriendOrGroupBean {
    private List<NewFriendBean> newFriend;
    private List<NewGroupBean> newGroup;
    /**
     * The counts are stored independently of the lists: setting either list leaves both counts
     * unchanged, so they can differ from the list sizes unless the caller keeps them in step.
     */
    private int newFriendCount;
    private int newGroupCount;

    public List<NewFriendBean> getNewFriend() {
        return newFriend;
    }

    public void setNewFriend(List<NewFriendBean> newFriend) {
        this.newFriend = newFriend;
    }

    public List<NewGroupBean> getNewGroup() {
        return newGroup;
    }

    public void setNewGroup(List<NewGroupBean> newGroup) {
        this.newGroup = newGroup;
    }

    public int getNewFriendCount() {
        return newFriendCount;
    }

    public void setNewFriendCount(int newFriendCount) {
        this.newFriendCount = newFriendCount;
    }

    public int getNewGroupCount() {
        return newGroupCount;
    }

    public void setNewGroupCount(int newGroupCount) {
        this.newGroupCount = newGroupCount;
    }
}
