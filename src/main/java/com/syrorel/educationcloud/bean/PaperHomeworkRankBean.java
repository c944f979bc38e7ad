/*
 * Carries one entry of a paper homework ranking: name, picture and time strings, an int ranking
 * and a double rate, each with a direct getter and setter.
 */
package com.syrorel.educationcloud.bean;

public class PaperHomeworkRankBean {
    private String studentName;
    private String picture;
    private String userTime;
    /**
     * Reads 0 until setRanking is called, so an entry that was never filled in looks like rank 0.
     */
    private int ranking;
    /**
     * No range is enforced; any double, including NaN, is stored exactly as given.
     */
    private double rate;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUserTime() {
        return userTime;
    }

    public void setUserTime(String userTime) {
        this.userTime = userTime;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
