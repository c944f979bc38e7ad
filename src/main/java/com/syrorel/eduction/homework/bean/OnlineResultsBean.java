/*
 * Result summary for one exam: id, name, date, a comment, a score rate and three question counts,
 * all held as Strings with accessors that store and return them unchanged. It is Serializable and
 * has only String fields.
 */
package com.syrorel.eduction.homework.bean;

import java.io.Serializable;

public class OnlineResultsBean implements Serializable {
    private String examId;
    private String examName;
    private String examDate;
    private String comment;
    /**
     * The rate and the three counts are text, not numbers; nothing here checks that
     * questionRightNumber plus questionErrorNumber equals questionNumber, and any sum needs
     * parsing first, e.g. Integer.parseInt on "8" and "2" before adding them to get 10.
     */
    private String scoreRate;
    private String questionNumber;
    private String questionRightNumber;
    private String questionErrorNumber;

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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(String scoreRate) {
        this.scoreRate = scoreRate;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getQuestionRightNumber() {
        return questionRightNumber;
    }

    public void setQuestionRightNumber(String questionRightNumber) {
        this.questionRightNumber = questionRightNumber;
    }

    public String getQuestionErrorNumber() {
        return questionErrorNumber;
    }

    public void setQuestionErrorNumber(String questionErrorNumber) {
        this.questionErrorNumber = questionErrorNumber;
    }
}
