/*
 * Holds a longitude, a latitude and a position time, all as Strings read and written through plain
 * accessors.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

/**
 * The place of an SOS alarm; Serializable since it travels inside a NoticeBean extra.
 */
public class NoticeSosBean implements Serializable {
    /**
     * The coordinates stay as text, so a caller must parse both before using them as numbers; they
     * are set independently, so one can be filled while the other is still null.
     */
    private String longitude;
    private String latitude;
    private String positionTime;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPositionTime() {
        return positionTime;
    }

    public void setPositionTime(String positionTime) {
        this.positionTime = positionTime;
    }
}
