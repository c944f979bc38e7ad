/*
 * Describes one job entry with a name, type, content, start and finish dates, a subject name, an
 * int location and a list of ResourcesVOListBean attachments; HomeworkBean groups these entries in
 * its jobList.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

public class JobBean {
    private String jobName;
    private String jobType;
    private String jobContent;
    private String jobDate;
    /**
     * jobDate and finishDate are independent Strings, and nothing in this class orders or compares
     * them.
     */
    private String finishDate;
    private String subjectName;
    /**
     * location defaults to 0 when it is never set.
     */
    private int location;
    /**
     * The getter returns the stored list itself, so changes made through it alter this job; the
     * list is null until setJobAttachs runs.
     */
    private List<ResourcesVOListBean> jobAttachs;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobContent() {
        return jobContent;
    }

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
    }

    public String getJobDate() {
        return jobDate;
    }

    public void setJobDate(String jobDate) {
        this.jobDate = jobDate;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public List<ResourcesVOListBean> getJobAttachs() {
        return jobAttachs;
    }

    public void setJobAttachs(List<ResourcesVOListBean> jobAttachs) {
        this.jobAttachs = jobAttachs;
    }
}
