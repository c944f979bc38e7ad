/*
 * Mutable holder for one answer submission with every field a String: job id and type, student,
 * answer, finish time, correctness, organisation, question id and status.
 */
package com.syrorel.educationcloud.bean;

/**
 * PackageName：com.syrorel.educationcloud.bean
 */
public class PaperHomeworkSubmitBean {
    //jobId(作业ID),jobType（作业类型）,studentCode(学生ID),
    //isRight(是否正确),orgCode（机构ID）,questId(题目ID)
    //finishDate(完成时间),status(状态)
    private String jobId;
    /**
     * Held as a String, so a numeric type or time must be converted, for example with
     * String.valueOf, before it is set; nothing checks that the text is numeric.
     */
    private String jobType;
    private String status;
    private String studentCode;
    /**
     * answer is stored as given and stays null until setAnswer runs; no length or format limit
     * applies.
     */
    private String answer;
    private String finishDate;
    private String isRight;
    private String orgCode;
    private String questId;

    /**
     * Accessors are declared in a different order from the fields, which has no effect on
     * behaviour.
     */
    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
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

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
