/*
 * Pairs a repeat label with its numeric value and an optional week number, kept in public fields.
 */
package com.syrorel.educationcloud.bean;

public class ClockRepeatBean {
    public String clockRepeatTxt;
    public int clockRepeatValue;
    public int week;


    /**
     * week stays 0 when this constructor is used.
     */
    public ClockRepeatBean(String clockRepeatTxt, int clockRepeatValue) {
        this.clockRepeatTxt = clockRepeatTxt;
        this.clockRepeatValue = clockRepeatValue;
    }

    public ClockRepeatBean(String clockRepeatTxt, int clockRepeatValue, int week) {
        this.clockRepeatTxt = clockRepeatTxt;
        this.clockRepeatValue = clockRepeatValue;
        this.week = week;
    }
}
