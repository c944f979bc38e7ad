/*
 * Holds one attendance record as plain fields, with getters and setters and no logic.
 */
package com.syrorel.educationcloud.bean;

public class AttendanceBean {
    private String seq;
    private String accessTime;
    private String photoUrl;
    /**
     * Temperature is a String, so any numeric comparison must parse it first, and this class does
     * no parsing.
     */
    private String temperature;
    private String tsType;
    /**
     * The int flags default to 0 when unset, so a zero read from an unfilled bean looks the same
     * as a real 0.
     */
    private int inOutFlag;
    /**
     * isTempNormal is stored apart from temperature, and nothing here derives one from the other.
     */
    private int isTempNormal;
    private int status;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(String accessTime) {
        this.accessTime = accessTime;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTsType() {
        return tsType;
    }

    public void setTsType(String tsType) {
        this.tsType = tsType;
    }

    public int getInOutFlag() {
        return inOutFlag;
    }

    public void setInOutFlag(int inOutFlag) {
        this.inOutFlag = inOutFlag;
    }

    public int getIsTempNormal() {
        return isTempNormal;
    }

    public void setIsTempNormal(int isTempNormal) {
        this.isTempNormal = isTempNormal;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
