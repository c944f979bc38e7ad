/*
 * Holds a parentCode, a mobile number and a profile photo string.
 */
package com.syrorel.educationcloud.bean;

public class UserBean {
    private String parentCode;
    /**
     * Kept as a String, so a leading + or 0 is preserved.
     */
    private String mobile;
    private String profilePhoto;

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }
}
