/*
 * Holds one exam result: exam id, name and date, a grade and remark, a subjects string, an exam
 * total score, a total score, a total average score and a class rank. All values are set and read
 * directly, and no score is computed from another.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

public class ScoreBean implements Serializable {
    private String examId;
    private String examName;
    private String examDate;
    /**
     * Text, independent of the numeric scores below.
     */
    private String grade;
    private String remark;
    /**
     * One String, not a list; splitting it per subject is left to callers.
     */
    private String subjects;
    /**
     * examTotalScore and totalScore are separate doubles; a ratio such as 450 of 600 giving 0.75
     * exists only if a caller divides them.
     */
    private double examTotalScore;
    private double totalScore;
    private double totalAvgScore;
    /**
     * An int that reads 0 until setClassRank is called.
     */
    private int classRank;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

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

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public double getExamTotalScore() {
        return examTotalScore;
    }

    public void setExamTotalScore(double examTotalScore) {
        this.examTotalScore = examTotalScore;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public double getTotalAvgScore() {
        return totalAvgScore;
    }

    public void setTotalAvgScore(double totalAvgScore) {
        this.totalAvgScore = totalAvgScore;
    }

    public int getClassRank() {
        return classRank;
    }

    public void setClassRank(int classRank) {
        this.classRank = classRank;
    }
}
