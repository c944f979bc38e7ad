/*
 * Carries the details of one exam result: a name, a date, two total-score values, an average, a
 * grade, a comment and a remark, every one stored as a String and read or written through plain
 * accessors.
 */
package com.syrorel.educationcloud.bean;

public class ExaminationResultDetailBean {
    private String examName;
    private String examDate;
    /**
     * examTotalScore and totalScore are separate fields with no link in code, so setting one
     * leaves the other untouched.
     */
    private String examTotalScore;
    private String totalScore;
    /**
     * Number-like values such as this average stay as Strings, so callers must parse them before
     * comparing or computing with them.
     */
    private String totalAvgScore;
    private String grade;
    private String comment;
    private String remark;

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getExamTotalScore() {
        return examTotalScore;
    }

    public void setExamTotalScore(String examTotalScore) {
        this.examTotalScore = examTotalScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getTotalAvgScore() {
        return totalAvgScore;
    }

    public void setTotalAvgScore(String totalAvgScore) {
        this.totalAvgScore = totalAvgScore;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
