/*
 * Serializable holder for one phone contact entry. It keeps an id, a separate telId, the number
 * and its name, an emergency-contact flag and an admin flag, with getters and setters only.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

public class CommunicationBean implements Serializable {
    private String id;
    private String telId;
    private String tel;
    private String telName;
    /**
     * The emergency flag is a String while isAdmin is an int, so each needs its own comparison;
     * nothing here converts them.
     */
    private String emergencyContactFlag;
    private int isAdmin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTelId() {
        return telId;
    }

    public void setTelId(String telId) {
        this.telId = telId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTelName() {
        return telName;
    }

    public void setTelName(String telName) {
        this.telName = telName;
    }

    public String getEmergencyContactFlag() {
        return emergencyContactFlag;
    }

    public void setEmergencyContactFlag(String emergencyContactFlag) {
        this.emergencyContactFlag = emergencyContactFlag;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }
}
