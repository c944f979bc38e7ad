/*
 * Stores a named entry with an id, grades and weeks text, a begin and an end time of day, and an
 * int status; all values pass through plain accessors without parsing or validation. It implements
 * Serializable, and every field is a String or an int, so an instance can go through Java object
 * serialization as a whole.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

public class DisableModeBean implements Serializable {
    private String id;
    private String name;
    private String grades;
    private String weeks;
    /**
     * The begin and end times are two separate Strings; no code in this class parses them or
     * relates one to the other.
     */
    private String dayBegTime;
    private String dayEndTime;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrades() {
        return grades;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public String getDayBegTime() {
        return dayBegTime;
    }

    public void setDayBegTime(String dayBegTime) {
        this.dayBegTime = dayBegTime;
    }

    public String getDayEndTime() {
        return dayEndTime;
    }

    public void setDayEndTime(String dayEndTime) {
        this.dayEndTime = dayEndTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
