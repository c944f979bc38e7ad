/*
 * Serializable record of one answer result: job, student, question and organisation identifiers,
 * the answer, correctness and status strings, a finish value, a creation date and a nested
 * QuestionOutLineBean. Accessors read and write the fields directly with no checks.
 */
package com.syrorel.educationcloud.bean;

import com.syrorel.eduction.homework.bean.QuestionOutLineBean;

import java.io.Serializable;

/**
 * @ClassName PaperHomeworkResultJobBean
 */
public class PaperHomeworkResultJobBean implements Serializable {

    private String id;
    private String jobId;
    /**
     * jobType and finishDate are int here while PaperHomeworkSubmitBean holds both as Strings, so
     * moving data between the two needs String.valueOf or Integer.parseInt, and parseInt throws
     * NumberFormatException on non-numeric text.
     */
    private int jobType;
    private String status;
    private String studentCode;
    private String answer;
    private int finishDate;
    private String finishId;
    /**
     * isRight is a String, not a boolean, so any text may be stored; nothing here maps it to true
     * or false.
     */
    private String isRight;
    private String orgCode;
    private String questId;
    private String crtDate;
    private QuestionOutLineBean questionOutLine;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(int finishDate) {
        this.finishDate = finishDate;
    }

    public String getFinishId() {
        return finishId;
    }

    public void setFinishId(String finishId) {
        this.finishId = finishId;
    }

    public String getIsRight() {
        return isRight;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getQuestId() {
        return questId;
    }

    public void setQuestId(String questId) {
        this.questId = questId;
    }

    public String getCrtDate() {
        return crtDate;
    }

    public void setCrtDate(String crtDate) {
        this.crtDate = crtDate;
    }

    public QuestionOutLineBean getQuestionOutLine() {
        return questionOutLine;
    }

    public void setQuestionOutLine(QuestionOutLineBean questionOutLine) {
        this.questionOutLine = questionOutLine;
    }


}
