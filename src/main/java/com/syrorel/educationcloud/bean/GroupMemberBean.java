/*
 * Serializable entry for one group member: code, name, photo, type, an owner marker and a local
 * check flag. Unlike the chat beans it has no constructor arguments and no derived sort key, so
 * every field is filled through setters.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

public class GroupMemberBean implements Serializable {
    //    是否群主
    private int isOwner;
    //    群成员code
    private String friendCode;
    //    群成员名称
    private String friendName;
    //    群成员头像
    private String profilePhoto;
    //    成员类型
    private int type;
    private boolean isCheck;  // 是否选中

    public String getFriendCode() {
        return friendCode;
    }

    public void setFriendCode(String friendCode) {
        this.friendCode = friendCode;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    /**
     * isOwner is an int rather than a boolean, so callers test its numeric value; it is 0 until
     * set.
     */
    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
