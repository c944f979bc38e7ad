/*
 * Holds the result summary of a paper homework: name, subject, start, end and used time, a count
 * and a class ranking kept as strings, a double right rate and a list of
 * PaperHomeworkResultJobBean entries. Every accessor reads or writes one field directly, with no
 * conversion between the string and numeric values.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;
import java.util.List;

public class PaperHomeworkResultBean implements Serializable {
    private String paperName;
    private String subject;
    private String startTime;
    private String endTime;
    private String userTime;
    /**
     * Count is a String, not a number, so a caller that needs arithmetic must parse it; the same
     * holds for classRanking below.
     */
    private String count;
    private String classRanking;
    /**
     * Primitive double, so it reads 0.0 before setRightRate runs rather than null.
     */
    private double rightRate;
    /**
     * Null until set; the setter stores the given list reference, so getFinishJobs returns that
     * same list object.
     */
    private List<PaperHomeworkResultJobBean> finishJobs;

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getUserTime() {
        return userTime;
    }

    public void setUserTime(String userTime) {
        this.userTime = userTime;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getClassRanking() {
        return classRanking;
    }

    public void setClassRanking(String classRanking) {
        this.classRanking = classRanking;
    }

    public double getRightRate() {
        return rightRate;
    }

    public void setRightRate(double rightRate) {
        this.rightRate = rightRate;
    }

    public List<PaperHomeworkResultJobBean> getFinishJobs() {
        return finishJobs;
    }

    public void setFinishJobs(List<PaperHomeworkResultJobBean> finishJobs) {
        this.finishJobs = finishJobs;
    }
}
