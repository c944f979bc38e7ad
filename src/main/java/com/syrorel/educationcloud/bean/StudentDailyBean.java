/*
 * Aggregates one student's daily summary. It holds a description, a ranking and a total score as
 * scalar fields, plus a nested DailyAccountBean, a DailyStepBean, and lists of
 * DailyAssessmentsBean and DailyJobBean. Each part is stored and returned by reference with no
 * computation, so the nested objects and lists stay null until their setters run.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

public class StudentDailyBean {

    /**
     * timesheet : ["0801","0802","0803","0804","0805"]
     * account : {"consumptionAmount":"0.60","topUpAmount":"3.00","balance":"2.40"}
     * studentStepNum : {"rank":"2","stepNum":"2879","recentStepNum":{"2018-05-04":2879,"2018-05-03":234,"2018-05-02":709,"2018-05-01":0,"2018-04-30":0}}
     * assessments : [{"appV4Remark":"12121","assItem":"1xxxxx","assCode":"12","categoryId":"","assImgUrl":"","categoryName":"aaaa","AppRemark":"12121"},{"appV4Remark":"aaaaaaaaaaaaaaaaa","assItem":"2yyyyyy","assCode":"12","categoryId":"","assImgUrl":"","categoryName":"aaa","AppRemark":"aaaaaaaaaaaaaaaaa"}]
     * jobs : [{"jobItems":"课堂作业1","subject":"语文","jobContent":"rwhardasfasdfsaf","jobType":""},{"jobItems":"课堂作业2","subject":"数学","jobContent":"nndasfxasdareerwer","jobType":""}]
     * description :
     * scoreRanking : 0
     * sumScore : 344.50
     */

    private String description;
    /**
     * A primitive int, so an unset ranking reads as 0 and cannot be told apart from an explicit 0.
     */
    private int scoreRanking;
    /**
     * A double, so decimal totals may not be exact in binary. Format the value, for example to two
     * decimals, before display.
     */
    private double sumScore;
    /**
     * Stored as one String. Nothing here splits it into individual entries.
     */
    private String timesheet;
    private DailyAccountBean account;
    private DailyStepBean studentStepNum;
    private List<DailyAssessmentsBean> assessments;
    private List<DailyJobBean> jobs;

    public String getTimesheet() {
        return timesheet;
    }

    public void setTimesheet(String timesheet) {
        this.timesheet = timesheet;
    }

    public DailyAccountBean getAccount() {
        return account;
    }

    public void setAccount(DailyAccountBean account) {
        this.account = account;
    }

    public DailyStepBean getStudentStepNum() {
        return studentStepNum;
    }

    public void setStudentStepNum(DailyStepBean studentStepNum) {
        this.studentStepNum = studentStepNum;
    }

    public List<DailyJobBean> getJobs() {
        return jobs;
    }

    public void setJobs(List<DailyJobBean> jobs) {
        this.jobs = jobs;
    }

    public double getSumScore() {
        return sumScore;
    }

    public void setSumScore(double sumScore) {
        this.sumScore = sumScore;
    }

    public int getScoreRanking() {
        return scoreRanking;
    }

    public void setScoreRanking(int scoreRanking) {
        this.scoreRanking = scoreRanking;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<DailyAssessmentsBean> getAssessments() {
        return assessments;
    }

    public void setAssessments(List<DailyAssessmentsBean> assessments) {
        this.assessments = assessments;
    }
}
