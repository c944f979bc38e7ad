/*
 * Wraps a list of JobBean entries; the getter returns the stored list reference itself, which is
 * null until setJobList runs.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

public class HomeworkBean {
    private List<JobBean> jobList;

    public List<JobBean> getJobList() {
        return jobList;
    }

    public void setJobList(List<JobBean> jobList) {
        this.jobList = jobList;
    }
}
