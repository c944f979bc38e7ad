/*
 * Mutable per-student record of a total score, a rank, an assessment date string and the two
 * Object-typed fields ruchCount and selectCount.
 */
package com.syrorel.educationcloud.bean;

public class PersonWeekBean {
    private String studentCode;
    private int totalScore;
    /**
     * rank is an Integer, so it can be null; assigning getRank() to an int unboxes it and throws
     * NullPointerException when it is null.
     */
    private Integer rank;
    private String assesDate;
    /**
     * ruchCount and selectCount are typed Object, so a caller must check the runtime type before
     * treating them as numbers.
     */
    private Object ruchCount;
    private Object selectCount;

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getAssesDate() {
        return assesDate;
    }

    public void setAssesDate(String assesDate) {
        this.assesDate = assesDate;
    }

    public Object getRuchCount() {
        return ruchCount;
    }

    public void setRuchCount(Object ruchCount) {
        this.ruchCount = ruchCount;
    }

    public Object getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(Object selectCount) {
        this.selectCount = selectCount;
    }
}
