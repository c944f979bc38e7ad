/*
 * Holds one job entry as three strings: its name, subject name and type name. It has plain
 * accessors and no logic, and each field is null until set.
 */
package com.syrorel.educationcloud.bean;

public class DailyJobBean {
    private String jobName;
    private String subjectName;
    private String typeName;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
