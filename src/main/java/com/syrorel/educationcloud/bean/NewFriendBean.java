/*
 * Mutable holder for an inviter code, the inviter's display name and a profile photo string, each
 * accessor reading or writing its field directly.
 */
package com.syrorel.educationcloud.bean;

/**
 * @ClassName NewFriendBean
 */
public class NewFriendBean {
    //用户code
    private String inviter;
    private String inviterName;
    /**
     * Kept as a plain String; nothing checks its format.
     */
    private String profilePhoto;

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getInviterName() {
        return inviterName;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }
}
