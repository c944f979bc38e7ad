/*
 * Holds one record of text fields (item descriptions, subject name, score and date, all Strings)
 * plus a list of DailyPerformanceStudentBean entries; each getter returns its field unchanged and
 * each setter overwrites it with no checks.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

public class DailyPerformanceDetailBean {
    private String itemDesc;
    private String secondItemDesc;
    private String subjectName;
    /**
     * The score is kept as a String, so a caller has to parse it before doing arithmetic or
     * ordering on it.
     */
    private String score;
    private String formatAssesDate;
    /**
     * The getter hands back this same list reference, so edits made through it change the bean; it
     * is null until setStudentVOS is called.
     */
    private List<DailyPerformanceStudentBean> studentVOS;

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getSecondItemDesc() {
        return secondItemDesc;
    }

    public void setSecondItemDesc(String secondItemDesc) {
        this.secondItemDesc = secondItemDesc;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getFormatAssesDate() {
        return formatAssesDate;
    }

    public void setFormatAssesDate(String formatAssesDate) {
        this.formatAssesDate = formatAssesDate;
    }

    public List<DailyPerformanceStudentBean> getStudentVOS() {
        return studentVOS;
    }

    public void setStudentVOS(List<DailyPerformanceStudentBean> studentVOS) {
        this.studentVOS = studentVOS;
    }
}
