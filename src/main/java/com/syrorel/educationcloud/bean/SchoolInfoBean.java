/*
 * Holds a school's code, name, server URL and an int isBuySchFaceDevice value.
 */
package com.syrorel.educationcloud.bean;

public class SchoolInfoBean {
    private String schoolCode;
    private String name;
    /**
     * Stored as given; no URL format check happens here.
     */
    private String schoolServerUrl;
    /**
     * An int rather than a boolean, so callers compare its number; it reads 0 until set.
     */
    private int isBuySchFaceDevice;

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchoolServerUrl() {
        return schoolServerUrl;
    }

    public void setSchoolServerUrl(String schoolServerUrl) {
        this.schoolServerUrl = schoolServerUrl;
    }

    public int getIsBuySchFaceDevice() {
        return isBuySchFaceDevice;
    }

    public void setIsBuySchFaceDevice(int isBuySchFaceDevice) {
        this.isBuySchFaceDevice = isBuySchFaceDevice;
    }
}
