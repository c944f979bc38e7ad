/*
 * Holds one family member's code, title, mobile number and profile photo path, plus two booleans,
 * admin and ifChoose, that both start false. It implements Serializable, and every field is a
 * String or a boolean, so the whole object can be serialized.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

public class FamilyMemberBean implements Serializable {
    private String parentCode;
    private String title;
    private String mobile;
    private String profilePhotoPath;
    private boolean admin;
    /**
     * This flag is independent of admin; changing one through its setter leaves the other as it
     * was.
     */
    private boolean ifChoose;

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProfilePhotoPath() {
        return profilePhotoPath;
    }

    public void setProfilePhotoPath(String profilePhotoPath) {
        this.profilePhotoPath = profilePhotoPath;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isIfChoose() {
        return ifChoose;
    }

    public void setIfChoose(boolean ifChoose) {
        this.ifChoose = ifChoose;
    }
}
