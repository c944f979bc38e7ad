/*
 * Holds one score trend point: an exam time, a grade and a remark, all strings.
 */
package com.syrorel.educationcloud.bean;

public class ScoreTrendBean {
    private String examTime;
    /**
     * Kept as text, so plotting it numerically needs a parse by the caller.
     */
    private String grade;
    private String remark;

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
