/*
 * Mutable per-student record of answer and score counters: right, wrong and unanswered counts,
 * select and rush counters, added, deducted and total scores, and two rates. Every getter returns
 * its field and every setter stores the value with no calculation, so sumScore, rightRate and
 * selectRate are never derived here from the other counters.
 */
package com.syrorel.educationcloud.bean;

/**
 * 描述	      ：班级业绩实体类
 */

public class PerformanceClassBean {

    private String studentCode;
    private String studentName;
    /**
     * subject is typed Object here but String in PersonDayBean, which otherwise has the same
     * fields, so copying between the two needs a cast or toString with a null check.
     */
    private Object subject;
    private int studAnswerRight;
    private int studAnswerWrong;
    private int selectCountSize;
    private int noAnswer;
    private int rushAnswer;
    private int rushCountSize;
    /**
     * addScore, decScore and sumScore are independent: setting addScore to 5 and decScore to 2
     * leaves sumScore at whatever was last set, not 3.
     */
    private int addScore;
    private int decScore;
    private int sumScore;
    /**
     * rightRate and selectRate are int, so only whole numbers fit; a value such as 66.7 must be
     * rounded or truncated by the caller before it is stored.
     */
    private int rightRate;
    private int selectRate;

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public Object getSubject() {
        return subject;
    }

    public void setSubject(Object subject) {
        this.subject = subject;
    }

    public int getStudAnswerRight() {
        return studAnswerRight;
    }

    public void setStudAnswerRight(int studAnswerRight) {
        this.studAnswerRight = studAnswerRight;
    }

    public int getStudAnswerWrong() {
        return studAnswerWrong;
    }

    public void setStudAnswerWrong(int studAnswerWrong) {
        this.studAnswerWrong = studAnswerWrong;
    }

    public int getSelectCountSize() {
        return selectCountSize;
    }

    public void setSelectCountSize(int selectCountSize) {
        this.selectCountSize = selectCountSize;
    }

    public int getRushAnswer() {
        return rushAnswer;
    }

    public void setRushAnswer(int rushAnswer) {
        this.rushAnswer = rushAnswer;
    }

    public int getRushCountSize() {
        return rushCountSize;
    }

    public void setRushCountSize(int rushCountSize) {
        this.rushCountSize = rushCountSize;
    }

    public int getAddScore() {
        return addScore;
    }

    public void setAddScore(int addScore) {
        this.addScore = addScore;
    }

    public int getDecScore() {
        return decScore;
    }

    public void setDecScore(int decScore) {
        this.decScore = decScore;
    }

    public int getSumScore() {
        return sumScore;
    }

    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }

    public int getRightRate() {
        return rightRate;
    }

    public void setRightRate(int rightRate) {
        this.rightRate = rightRate;
    }

    public int getNoAnswer() {
        return noAnswer;
    }

    public void setNoAnswer(int noAnswer) {
        this.noAnswer = noAnswer;
    }

    public int getSelectRate() {
        return selectRate;
    }

    public void setSelectRate(int selectRate) {
        this.selectRate = selectRate;
    }
}
