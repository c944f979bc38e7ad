/*
 * Holds one subject's score line. Every value, including the numeric ones, is kept as a String and
 * passes through its getter and setter unchanged.
 */
package com.syrorel.educationcloud.bean;

public class ScoreDetailSubjectBean {

    /**
     * score : 128
     * subjectId : 90
     * subjectAvg : 3
     * subjectName :英语
     * subjectRank : 3
     * subjectGrade : 3
     */

    private String score;
    private String subjectId;
    /**
     * Text rather than a number, so averaging or comparing needs parsing first, which fails on
     * null or non-numeric input.
     */
    private String subjectAvg;
    private String subjectName;
    /**
     * Also text. Sorting these strings directly puts "10" before "9", so parse them to numbers
     * before ranking.
     */
    private String subjectRank;
    private String subjectGrade;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectAvg() {
        return subjectAvg;
    }

    public void setSubjectAvg(String subjectAvg) {
        this.subjectAvg = subjectAvg;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectRank() {
        return subjectRank;
    }

    public void setSubjectRank(String subjectRank) {
        this.subjectRank = subjectRank;
    }

    public String getSubjectGrade() {
        return subjectGrade;
    }

    public void setSubjectGrade(String subjectGrade) {
        this.subjectGrade = subjectGrade;
    }
}
