/*
 * Holds one location report: x and y point values, a point date, an address, an electric power
 * value, a device status and a creation date, all as Strings with plain accessors.
 */
package com.syrorel.educationcloud.bean;

public class LocationBean {
    /**
     * The point values are Strings, so a caller must parse them, for example "120.5" into a
     * double, before using them as numbers.
     */
    private String pointX;
    private String pointY;
    /**
     * pointDate and createDate are separate fields, and neither is derived from the other.
     */
    private String pointDate;
    private String address;
    private String electricPower;
    private String deviceStatus;
    private String createDate;

    public String getPointX() {
        return pointX;
    }

    public void setPointX(String pointX) {
        this.pointX = pointX;
    }

    public String getPointY() {
        return pointY;
    }

    public void setPointY(String pointY) {
        this.pointY = pointY;
    }

    public String getPointDate() {
        return pointDate;
    }

    public void setPointDate(String pointDate) {
        this.pointDate = pointDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getElectricPower() {
        return electricPower;
    }

    public void setElectricPower(String electricPower) {
        this.electricPower = electricPower;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
