/*
 * Holds one period's assessment scores: added, deducted and total score, the week number and its
 * start and end dates, plus the list of DailyPerformanceDetailBean entries for that period.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

/**
 * 描述：考核分数
 */

public class DailyPerformanceBean {

    /**
     * formartDate : 周
     * addScore : 0
     * cutScore : 1
     * score : 5
     * weekNum : 12
     * assessmentVOS : []
     * weekStartDate : 2018-05-04
     * weekEndDate : 2018-05-04
     */

    private String formartDate;
    /**
     * All score fields are Strings, so callers must parse them before adding or comparing
     * numerically; the sample shows whole numbers such as 0, 1 and 5.
     */
    private String addScore;
    private String cutScore;
    private String score;
    private String weekNum;
    /**
     * Both dates are kept as text in the yyyy-MM-dd form the sample shows.
     */
    private String weekStartDate;
    private String weekEndDate;
    private List<DailyPerformanceDetailBean> assessmentVOS;

    public String getFormartDate() {
        return formartDate;
    }

    public void setFormartDate(String formartDate) {
        this.formartDate = formartDate;
    }

    public String getAddScore() {
        return addScore;
    }

    public void setAddScore(String addScore) {
        this.addScore = addScore;
    }

    public String getCutScore() {
        return cutScore;
    }

    public void setCutScore(String cutScore) {
        this.cutScore = cutScore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are seen by every holder of this
     * bean; it is null until set.
     */
    public List<DailyPerformanceDetailBean> getAssessmentVOS() {
        return assessmentVOS;
    }

    public void setAssessmentVOS(List<DailyPerformanceDetailBean> assessmentVOS) {
        this.assessmentVOS = assessmentVOS;
    }

    public String getWeekStartDate() {
        return weekStartDate;
    }

    public void setWeekStartDate(String weekStartDate) {
        this.weekStartDate = weekStartDate;
    }

    public String getWeekEndDate() {
        return weekEndDate;
    }

    public void setWeekEndDate(String weekEndDate) {
        this.weekEndDate = weekEndDate;
    }

}
