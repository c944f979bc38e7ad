/*
 * Holds an exam id, a date and a grade as three Strings with plain accessors; unlike
 * ExaminationResultDetailBean it carries the id but no scores or comments.
 */
package com.syrorel.educationcloud.bean;

public class ExaminationResultsBean {
    private String examId;
    private String examDate;
    private String grade;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
